/*
 * Scroll control for capturing a node's whole content.
 */
package app.scroller

import android.graphics.Rect

/** Pages a scrollable node for a capture: start, step through its content, then restore it. */
interface NodeScroller {
    /** The part of the screen that the node shows. */
    fun getVisibleRect(): Rect

    /**
     * Called before the first computeScrolledItems; steps repeat until a ScrollResult reports
     * isFullyScrolled.
     */
    fun startScrolling()

    suspend fun restoreScrollPosition()

    /** Scrolls one step and tells what came into view. */
    suspend fun computeScrolledItems(): ScrollResult
}
