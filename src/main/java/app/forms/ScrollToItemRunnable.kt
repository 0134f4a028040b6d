/*
 * A one-shot task: when run, it focuses the row at position and sends a focus accessibility event
 * so that assistive services announce the row.
 */
package app.forms

import androidx.recyclerview.widget.RecyclerView
import app.depot.EmployeurFragment

/**
 * Posted once the list has scrolled to [position]: moves focus to that row and announces it, while
 * the fragment still has its view. [kind] 0 is the only use.
 */
class ScrollToItemRunnable(
    private val fragment: EmployeurFragment,
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // A null binding means the view is gone, so nothing is touched.
        if (fragment.binding == null) {
            return
        }
        // Returns quietly when there is no layout manager or the row is not laid out.
        val row = recyclerView.layoutManager?.findViewByPosition(position) ?: return
        row.requestFocus()
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
        row.sendAccessibilityEvent(8)
    }
}
