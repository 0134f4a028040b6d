package app.viewcapture

import android.view.View
import android.view.ViewTreeObserver
import app.capture.DialogHelper
import java.lang.ref.WeakReference

/**
 * Holds the view weakly so the listener does not keep a detached view alive.
 */
internal class DirtyViewPreDrawListener(
    private val viewRef: WeakReference<View>,
    private val registry: DialogHelper,
    private val viewId: Long,
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Marks the cached entry of the view as dirty when the view is about to be redrawn.
     */
    override fun onPreDraw(): Boolean {
        val view = viewRef.get()
        // Cached entries are flagged only when the view is still alive and about to redraw; an
        // entry not in the cache is skipped.
        if (view != null && view.isDirty) {
            (registry.entryCache as ListenerCache)[viewId]?.let { it.dirty = true }
        }
        // Returning true never cancels the draw.
        return true
    }
}
