/*
 * Lets code walk a screen's node tree in both directions, reading each node's class, on-screen
 * bounds, pager index and scroller.
 */
package app.screen

import android.graphics.Rect
import app.scroller.NodeScroller

/** A node of the screen's tree as the SDK walks it: bounds, children, parent and scroller. */
interface ScreenNode {
    fun getBoundsOnScreen(): Rect

    val children: List<ScreenNode>

    val className: String

    /** Position among the pages of a pager parent; null elsewhere. */
    val childIndex: Int?

    val parentNode: ScreenNode?

    /** The scroller of a vertically scrollable node, or null. */
    fun getScrollAction(): NodeScroller?
}
