/*
 * Pages a plain View's own scroll from the top down to the offset it had when startScrolling ran,
 * one viewport height at a time, and then scrolls it back. startScrolling records the starting
 * offsets and the clamped on-screen viewport. It uses the viewport height as the page size and
 * counts how many pages reach the start offset. computeScrolledItems first jumps to the top, then
 * on each later call scrolls down by at most one page and reports the page range and the newly
 * shown strip. restoreScrollPosition returns to the recorded offsets.
 */
package app.pipeline

import android.graphics.Rect
import android.view.View
import app.core.ScrollAwaiter
import app.scroller.NodeScroller
import app.scroller.ScrollResult

class ViewNodeScroller(private val view: View) : NodeScroller {

    private val viewport = Rect()
    /**
     * Scroll offsets at start, used as the paging end point and restored later; locals in
     * startScrolling shadow these names.
     */
    private var startX = 0
    private var startY = 0
    private var pageHeight = 0
    private var pageCount = 0
    private var isFirstPass = true

    override fun getVisibleRect(): Rect = viewport

    override fun startScrolling() {
        view.apply {
            startX = scrollX
            startY = scrollY
            val location = IntArray(2)
            getLocationOnScreen(location)
            val startX = location[0] + paddingLeft
            val startY = location[1] + paddingTop
            val endX = location[0] + width - paddingRight
            val endY = location[1] + height - paddingBottom
            val dm = resources.displayMetrics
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

            // Example: start offset 2500 and page height 1000 give (2500+999)/1000+1 = 4 pages, at
            // offsets 0, 1000, 2000 and 2500; an empty viewport counts as one page.
            pageHeight = viewport.height()
            // pages needed to cover the content up to the initial scroll position
            pageCount = if (pageHeight > 0) {
                (this@ViewNodeScroller.startY + pageHeight - 1) / pageHeight + 1
            } else {
                1
            }
        }
        isFirstPass = true
    }

    override suspend fun restoreScrollPosition() {
        // Awaits the view update so callers see the restored offset.
        view.scrollTo(startX, startY)
        ScrollAwaiter.awaitViewUpdate(view)
    }

    override suspend fun computeScrolledItems(): ScrollResult {
        view.apply {
            return if (!isFirstPass) {
                // Remaining distance to the start offset; the last step is shortened to it so
                // paging never goes past the starting position.
                val maxScrollY = startY - scrollY
                val deltaY = minOf(pageHeight, maxScrollY)
                scrollBy(0, deltaY)
                ScrollAwaiter.awaitViewUpdate(this)
                // Continuing the example: from 2000 a 500 step reaches 2500, page
                // (2500+999)/1000+1 = 4 equals pageCount, so scrolling is done.
                val currentPage = if (pageHeight > 0) {
                    (scrollY + pageHeight - 1) / pageHeight + 1
                } else {
                    1
                }
                val isFullyScrolled = currentPage >= pageCount
                val tempVisibleRect = Rect(viewport)
                // A short last step reveals only deltaY pixels at the bottom, so the reported rect
                // is cut to that strip.
                if (deltaY < pageHeight) {
                    tempVisibleRect.top = tempVisibleRect.bottom - deltaY
                }
                ScrollResult(
                    isFirstPass = false,
                    isFullyScrolled = isFullyScrolled,
                    visibleRect = tempVisibleRect,
                    startFrom = currentPage,
                    stopAt = pageCount
                )
            } else {
                isFirstPass = false
                // The horizontal offset is kept; only the vertical scroll is reset to 0.
                scrollTo(scrollX, 0)
                ScrollAwaiter.awaitViewUpdate(this)
                ScrollResult(
                    isFirstPass = true,
                    isFullyScrolled = pageCount == 1,
                    visibleRect = viewport,
                    startFrom = 1,
                    stopAt = pageCount
                )
            }
        }
    }
}
