/*
 * Building this filter first forces FragmentClickListener's lazy instance through StringUtils. The
 * two swipe filters are then tried, then the overlay filter; the kind-0 swipe filter never
 * matches.
 */
package ui.view.filter

import android.view.View
import android.view.ViewGroup

import app.startup.FragmentClickListener

import util.StringUtils

/**
 * Evaluates multiple [ViewFilter] implementations and stops at the first match.
 */
class CompositeViewFilter : ViewFilter {
    init {
        StringUtils.ensureInitialized(FragmentClickListener.lazyInstance.value)
    }
    val filters: List<ViewFilter> = listOf(
        SwipeLayoutFilter(1),
        SwipeLayoutFilter(0),
        ActionBarOverlayFilter(),
    )

    override fun accept(view: View, withThisParent: ViewGroup): Boolean {
        return filters.any { it.accept(view, withThisParent) }
    }
}
