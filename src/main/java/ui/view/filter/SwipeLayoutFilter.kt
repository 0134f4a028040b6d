package ui.view.filter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import app.core.ThrowableFormatter

/**
 * Kind 0 never matches; any other kind matches image views inside a swipe-to-refresh layout.
 */
class SwipeLayoutFilter(val kind: Int) : ViewFilter {
    /**
     * Both class names are checked because a swipe-to-refresh container may go by either name; the
     * match is on the parent, not on the image view itself.
     */
    override fun accept(view: View, withThisParent: ViewGroup): Boolean {
        return when (kind) {
            0 -> false
            else ->
                view is ImageView &&
                    (ThrowableFormatter.matchesClassName("SwipeRefreshLayout", withThisParent) ||
                        ThrowableFormatter.matchesClassName("SwipeToRefreshLayout", withThisParent))
        }
    }
}
