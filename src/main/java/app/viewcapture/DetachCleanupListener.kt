/*
 * Removes a view's pre-draw listener from the registry and from its tree observer once the view
 * leaves its window.
 */
package app.viewcapture

import android.view.View
import android.view.ViewTreeObserver
import app.capture.DialogHelper
import java.util.concurrent.ConcurrentHashMap
import log.Logger2

internal class DetachCleanupListener(
    private val view: View,
    private val registry: DialogHelper,
    private val viewId: Long,
    private val observedView: View,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // No-op
    }

    /**
     * View detach listener cleanup: remove this cleanup listener then remove registered PreDraw
     * listener.
     */
    override fun onViewDetachedFromWindow(view: View) {
        // Unregistered first so the cleanup runs once. It uses the constructor's view, not the
        // argument, and does nothing further if no listener is stored under viewId.
        this.view.removeOnAttachStateChangeListener(this)
        (registry.preDrawListeners as ConcurrentHashMap<Long, ViewTreeObserver.OnPreDrawListener>)
            .remove(viewId)?.let { listener ->
                observedView.viewTreeObserver?.removeOnPreDrawListener(listener)
                (registry.logger as Logger2).debug("View $viewId listener removed")
            }
    }
}
