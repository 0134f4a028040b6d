/*
 * Lets code treat any implementing binding alike through its NestedScrollView.
 */
package databinding

import androidx.core.widget.NestedScrollView

/** Binding of a scrolling screen (TaskRunnable default kind). */
interface ScrollingFragmentBinding {
    val scrollView: NestedScrollView
}
