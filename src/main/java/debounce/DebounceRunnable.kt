/*
 * Copies a RecyclerView's current scroll offsets into its watcher, then reports the watcher's
 * position and the current time to the exposure listener, if one is set.
 */
package debounce

import androidx.recyclerview.widget.RecyclerView
import app.scroll.RecyclerScrollWatcher

/**
 * Updates a list watcher's scroll position once scrolling has settled, then tells its exposure
 * listener of the new position.
 */
class DebounceRunnable(val kind: Int, private val watcher: RecyclerScrollWatcher) : Runnable {
    override fun run() {
        // Does nothing once the referenced view is gone or is not a RecyclerView.
        val view = watcher.viewRef.get() as? RecyclerView ?: return
        watcher.currentScrollX = view.computeHorizontalScrollOffset()
        watcher.currentScrollY = view.computeVerticalScrollOffset()
        watcher.exposureListener?.onScrollChanged(watcher.scrollX, watcher.scrollY, System.currentTimeMillis())
    }
}
