/*
 * Walks a RecyclerView's items from the top, one viewport height at a time, and reports after each
 * step which item indices and which screen strip are newly shown. When done, it puts the list back
 * where it was. startScrolling must run first: it fixes the on-screen viewport, saves the layout
 * manager state and takes the last child's index as the end point. Each computeScrolledItems call
 * either jumps to position 0 (first call) or scrolls down a page. A paging call measures the real
 * distance moved from item bottoms and advances lastProcessedItem. restoreScrollPosition hands the
 * saved state back to the layout manager.
 */
package app.pipeline

import android.graphics.Rect
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.core.ScrollAwaiter
import app.scroller.NodeScroller
import app.scroller.ScrollResult
import app.viewtree.ViewNode
import log.Logger2 as Logger

class LazyNodeScroller(
    private val viewNode: ViewNode
) : NodeScroller {

    private val baseLogger = Logger("VerticalLazyBaseUiNodeScroller")
    /**
     * The cast throws ClassCastException at construction if the node's view is not a RecyclerView.
     */
    private val recyclerView = viewNode.view as RecyclerView
    private val viewport = Rect()
    private val location = IntArray(2)
    /**
     * Layout manager state captured in startScrolling; null when there is no layout manager, or
     * after restoreScrollPosition has used it.
     */
    private var savedLayoutState: Parcelable? = null
    /**
     * lastItem is the index of the final child to reach; lastProcessedItem is the last child seen
     * with its bottom inside the viewport, and -1 means none yet.
     */
    private var lastItem = -1
    private var lastProcessedItem = -1
    private var isFirstPass = true

    override fun getVisibleRect(): Rect = viewport

    override fun startScrolling() {
        recyclerView.apply {
            getLocationOnScreen(location)
            val startX = location[0] + paddingLeft
            val startY = location[1] + paddingTop
            val endX = location[0] + width - paddingRight
            val endY = location[1] + height - paddingBottom
            val dm = resources.displayMetrics
            // The padded content box is clamped to the display so off-screen parts are dropped; if
            // nothing remains, the viewport is empty.
            viewport.apply {
                val startXz = startX.coerceIn(0, dm.widthPixels)
                val startYz = startY.coerceIn(0, dm.heightPixels)
                val endXz = endX.coerceIn(0, dm.widthPixels)
                val endYz = endY.coerceIn(0, dm.heightPixels)
                if (endXz > startXz && endYz > startYz) {
                    set(startXz, startYz, endXz, endYz)
                } else {
                    setEmpty()
                }
            }
            savedLayoutState = layoutManager?.onSaveInstanceState()
            baseLogger.debug("start scrolling, scroll rect: $viewport")
        }
        // get last item
        lastItem = viewNode.children.lastOrNull()?.indexInParent ?: 0
        baseLogger.debug("final item: $lastItem")
        // Reset on every start so the same scroller can run again.
        lastProcessedItem = -1
        isFirstPass = true
    }

    override suspend fun restoreScrollPosition() {
        baseLogger.debug("restoring initial state")
        savedLayoutState?.let { state ->
            recyclerView.layoutManager?.onRestoreInstanceState(state)
        }
        savedLayoutState = null
        baseLogger.debug("end scroller")
    }

    override suspend fun computeScrolledItems(): ScrollResult {
        val result = if (!isFirstPass) {
            // Bottoms are keyed by indexInParent and kept in children order.
            val itemsBefore = collectItemBottoms()
            val deltaLimit = viewport.height()
            scrollByPixels(deltaLimit)
            val afterScroll = collectItemBottoms()
            // measure the real scroll distance from an item present before and after scrolling
            val anchorIndex = itemsBefore.keys.intersect(afterScroll.keys).firstOrNull()
            // With no child in both snapshots, the viewport height is assumed. Example: an anchor
            // whose bottom is 1200 before and 500 after gives a delta of 700.
            val actualDelta = if (anchorIndex != null) {
                val topBefore = itemsBefore[anchorIndex] ?: 0
                val topAfter = afterScroll[anchorIndex] ?: 0
                topBefore - topAfter
            } else {
                viewport.height()
            }
            baseLogger.debug("scrolledBy: $actualDelta")
            updateLastProcessed(afterScroll)

            // A delta of zero or less means the list did not move, so the end counts as reached
            // even if lastItem was never fully seen.
            val isFullyScrolled = if (lastProcessedItem >= lastItem || actualDelta <= 0) {
                true
            } else {
                false
            }
            val tempVisibleRect = Rect(viewport)
            // On the final step only the newly revealed strip counts. Viewport 200..1000 and delta
            // 300 give top 700; if the last item ends at 900, bottom becomes 900, and top is kept
            // no lower than bottom.
            if (isFullyScrolled) {
                tempVisibleRect.top = tempVisibleRect.bottom - actualDelta
                tempVisibleRect.bottom = minOf(tempVisibleRect.bottom, afterScroll.filterKeys { it <= lastItem }.values.maxOrNull() ?: tempVisibleRect.bottom)
                tempVisibleRect.top = minOf(tempVisibleRect.top, tempVisibleRect.bottom)
            }
            // Capped at lastItem so startFrom never exceeds stopAt.
            val sfi = minOf(lastProcessedItem, lastItem)
            ScrollResult(
                isFirstPass = false,
                isFullyScrolled = isFullyScrolled,
                visibleRect = tempVisibleRect,
                startFrom = sfi + 1,
                stopAt = lastItem + 1
            )
        } else {
            // The flag is cleared before scrolling, so every later call takes the paging branch.
            isFirstPass = false
            scrollToTop()
            val itemsAfter = collectItemBottoms()
            updateLastProcessed(itemsAfter)
            ScrollResult(
                isFirstPass = true,
                isFullyScrolled = lastProcessedItem >= lastItem,
                visibleRect = viewport,
                startFrom = lastProcessedItem + 1,
                stopAt = lastItem + 1
            )
        }
        baseLogger.debug("returning: $result")
        return result
    }

    /**
     * Screen bottoms, not tops, are recorded; both the scroll delta and the fully-visible test
     * rely on them.
     */
    private fun collectItemBottoms(): Map<Int, Int> {
        return viewNode.children.associate { child ->
            child.indexInParent to child.getBoundsOnScreen().bottom
        }
    }

    private suspend fun scrollByPixels(amountY: Int) {
        recyclerView.let { rv ->
            scrollLogger.debug("scrollBy: $amountY, start pos: ${rv.computeVerticalScrollOffset()}")
            rv.scrollBy(0, amountY)
            // Layout is requested after the scroll, and ScrollAwaiter is awaited before returning,
            // so callers read child bounds only after both.
            rv.requestLayout()
            ScrollAwaiter.awaitIdle(rv)
            scrollLogger.debug("scrollBy end pos: ${rv.computeVerticalScrollOffset()}")
        }
    }

    private suspend fun scrollToTop() {
        recyclerView.let { rv ->
            scrollLogger.debug("scrollTo: 0, start pos: ${rv.computeVerticalScrollOffset()}")
            rv.scrollToPosition(0)
            ScrollAwaiter.awaitIdle(rv)
            scrollLogger.debug("scrollTo end pos: ${rv.computeVerticalScrollOffset()}")
        }
    }

    private fun updateLastProcessed(itemBottoms: Map<Int, Int>) {
        val fullyVisibleItems = itemBottoms
            .filterValues { it <= viewport.bottom }
            .keys
        // Picks the last child in children order whose bottom is at or above viewport.bottom; if
        // none qualifies, the previous value is kept.
        fullyVisibleItems.lastOrNull()?.let { lastVisible ->
            lastProcessedItem = lastVisible
            baseLogger.debug("last fully processed item: $lastProcessedItem")
        }
    }

    /**
     * Declared after the methods but initialized with the other properties at construction, before
     * any method can use it.
     */
    private val scrollLogger = Logger("VerticalLazyUiNodeScroller")
}
