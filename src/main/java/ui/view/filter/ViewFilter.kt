/*
 * Contract for a predicate that keeps or drops a view, given the group that holds it.
 */
package ui.view.filter

import android.view.View
import android.view.ViewGroup

/** Picks out views of a captured screen by their type and the parent that holds them. */
interface ViewFilter {
    fun accept(view: View, withThisParent: ViewGroup): Boolean
}
