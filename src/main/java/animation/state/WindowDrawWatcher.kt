package animation.state

import android.os.Handler
import android.view.Window

/**
 * Watches a window for tracked animation views.
 *
 * When the tracked views under the window's decor view stop being visible,
 * [onDrawRunnable] is posted on [handler].
 *
 * @property tracker Tracker that reports whether a tracked view is visible under a root view
 * @property handler Handler on which [onDrawRunnable] is posted
 */
internal class WindowDrawWatcher(private val tracker: AnimationTracker, private val handler: Handler) {
    /** Runnable posted when the tracked views stop being visible. Set after construction. */
    lateinit var onDrawRunnable: Runnable

    /** Previous visibility state, used to detect visibility transitions. */
    var wasVisible = false

    /**
     * Updates the visibility state for the window and posts [onDrawRunnable]
     * when it goes from visible to not visible.
     *
     * @param window The window to check
     */
    fun checkVisibilityChange(window: Window) {
        val rootView = window.decorView
        // Read the old state before updating, so a visible-to-hidden transition is seen only once
        // per change.
        val wasVisibleBefore = wasVisible
        val isVisibleNow = tracker.updateRootVisibility(rootView)

        wasVisible = isVisibleNow
        if (wasVisibleBefore && !isVisibleNow) {
            // Posted rather than run inline, so the runnable executes after the current check
            // returns.
            handler.post(onDrawRunnable)
        }
    }
}
