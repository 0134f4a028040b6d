/*
 * Runs in two steps to make one tutorial page announce itself to accessibility services. Mode 0
 * only posts a mode 1 copy of itself to the main handler with a 500 ms delay. Mode 1 finds the
 * pager's view for the position, marks it important for accessibility, and sets its content
 * description to a page-count string followed by the page text rendered from HTML. It then
 * requests focus and sends selection and focus events. If the binding is gone or that page's view
 * holder is not bound, mode 1 does nothing.
 */
package app.base

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import rendezvous.MainHandler

class PageAnnouncer(
    private val fragment: TutorialFragment,
    private val position: Int,
    private val page: TutorialPage,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Announce the page once it had time to settle
                MainHandler.handler.postDelayed(
                    PageAnnouncer(
                        fragment,
                        position,
                        page,
                        1
                    ), 500
                )
            }

            else -> {
                val binding = fragment.binding
                if (binding != null) {
                    val pager: ViewGroup = binding.pager as ViewPager2
                    // ViewPager2 keeps its pages in an internal RecyclerView as child 0;
                    // findViewHolderForAdapterPosition returns null when that page is not
                    // currently bound.
                    val viewHolder = (pager[0] as RecyclerView).findViewHolderForAdapterPosition(position)
                    val view: View? = viewHolder?.itemView
                    if (view != null) {
                        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                    if (view != null) {
                        val stringBuilder =
                            StringBuilder()
                        val context = fragment.context
                        // position + 1 gives 1-based numbering; for example, position 2 in a
                        // 5-page tutorial passes 3 and 5 to the format string.
                        view.contentDescription = stringBuilder.append(
                            context?.getString(2131951679, position + 1, page.pages.size)
                        )
                            .append(' ')
                            .append(Html.fromHtml(page.pages[position].text))
                            .toString()
                    }
                    // The events are sent only after the description is set, so services reading
                    // the focused view get the new text.
                    if (view != null) {
                        view.requestFocus()
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        view.requestFocus()
                        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }
}
