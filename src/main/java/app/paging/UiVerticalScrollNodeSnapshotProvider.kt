/*
 * Captures a scrollable node as a JsonView by stepping a ScrollAreaCapture through it one step at
 * a time. For each step it scrolls the screen to that step, can capture the newly visible
 * children, and records a frame. captureSnapshot first resets the shared frameInfo and bitmapState
 * and calls prepare, then runs the step loop. It then converts the accumulated bitmap state on the
 * main dispatcher and puts that list ahead of the per-item children. scroller.finish runs even
 * when capture fails or is cancelled.
 */
package app.paging

import android.graphics.Rect
import capture.BitmapState
import capture.FrameInfo
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import log.Logger2
import metadata.MetadataBuilder
import overlay.ScrollPosition
import screen.ScreenNode
import app.paging.ScrollAreaCapture
import screen.ScrollScreen
import settings.SettingKey
import style.StyleBuilder
import app.text.BeneficiaryListUtils
import app.viewstate.JsonView
import app.viewtree.ViewNode

/**
 * Used to take snapshots of scrolling elements.
 */
class UiVerticalScrollNodeSnapshotProvider(
    private val processor: ScrollTreeCapturer,
    private val frameInfo: FrameInfo,
    private val bitmapState: BitmapState,
    val scrollingNode: ScreenNode,
) {
    private val logger = Logger2("UiVerticalScrollNodeSnapshotProvider")
    private val dependencies = processor.environment
    private val view = processor.root.view

    /**
     * Holds the highest indexInParent already emitted, not a coordinate; -1 means none, so every
     * child qualifies on the first step.
     */
    private var lastEmittedY = -1

    suspend fun captureSnapshot(): JsonView {
        val scrollingNode2 = scrollingNode as ViewNode
        // error throws IllegalStateException when the node has no scroll action, before any shared
        // state is touched.
        val scroller = scrollingNode2.getScrollAction() ?: error("No scroller!")

        val scrollerNodeJson = JsonView()
        scrollerNodeJson.metadata =
            MetadataBuilder(scrollingNode2.getClassName(), null, scrollingNode2.resourceId).build()

        val rect = scrollingNode2.getBoundsOnScreen()

        val p = scrollingNode2
        scrollerNodeJson.style = StyleBuilder(
            rect.width(),
            rect.height(),
            rect.left,
            rect.top,
            backgroundImage = null,
            backgroundColor = "#00FFFFFF",
            visible = p.isVisible(),
            alpha = 1.0f,
            disabled = p.hidden.value,
        ).build()
        scrollerNodeJson.heatmapId = scrollingNode2.createClickHandler()?.heatmapId

        try {
            // Every field of the shared frame and bitmap state is reset so that nothing from an
            // earlier capture carries into this one.
            lastEmittedY = -1
            frameInfo.lastData = null
            frameInfo.count = 0
            frameInfo.width = 0
            frameInfo.height = 0
            frameInfo.width = view.width
            frameInfo.height = view.height
            bitmapState.bitmap?.recycle()
            bitmapState.bitmap = null
            bitmapState.size = 0
            bitmapState.limit = 12_000_000
            bitmapState.scale = 1.0
            // Overrides the 12_000_000 set above with a limit taken from the node's bounds, e.g.
            // 1080 by 2000 gives 1080*2000*3*2 = 12,960,000.
            bitmapState.limit = scrollingNode2.getBoundsOnScreen().width() *
                    scrollingNode2.getBoundsOnScreen().height() * 3 * 2
            logger.debug("Starting scrolling ${scrollingNode2.getClassName()}")
            scroller.prepare()
            val height = runScrollCapture(scroller, scrollerNodeJson)
            val snapshot = withContext(dependencies.mainDispatcher) { bitmapState.toJsonView(scroller, height) }

            // At this point children holds the per-item list set by runScrollCapture, so the
            // bitmap-derived entries come first.
            scrollerNodeJson.children =
                BeneficiaryListUtils.extractList(snapshot) + (scrollerNodeJson.children ?: emptyList())
        } finally {
            // NonCancellable lets the suspending finish complete even when the coroutine was
            // cancelled.
            withContext(NonCancellable) { scroller.finish() }
        }

        return scrollerNodeJson
    }

    /**
     * Shifts the "y" style of the node and, recursively, of every descendant by dy, so a captured
     * subtree moves as one block.
     */
    fun offsetJsonView(jsonView: JsonView, dy: Int) {
        val st = jsonView.style
        st.put("y", st.getInt("y") + dy)
        jsonView.children?.forEach { offsetJsonView(it, dy) }
    }

    private suspend fun scrollToItem(sa: ScrollScreen, rect: Rect) {
        // Waits for the current frame from the scroll watcher, then scrolls on the main
        // dispatcher.
        val frame = dependencies.scrollWatcher.currentFrame().await()

        withContext(dependencies.mainDispatcher) { sa.scrollTo(rect, frame) }
    }

    private suspend fun collectVisibleItems(
        scroll: ScrollScreen,
        parent: ScreenNode,
        rect: Rect,
        offset: Int,
        result: MutableList<JsonView>,
        capturer: ScrollTreeCapturer
    ) {
        // Shadows the parameter: rect.top plus the summed step heights minus the step's bottom,
        // e.g. 200 + 1000 - 700 = 500.
        val offset = rect.top + offset - scroll.bounds.bottom
        // Captured items may extend above the visible step
        val nodeRect = Rect(scroll.bounds)
        // An unbounded top lets capture keep the parts of items that lie above the current step.
        nodeRect.top = Integer.MIN_VALUE
        val visibleItems = mutableListOf<Int>()
        (parent as ViewNode).getChildren()
            .forEach { child ->
                val node = child as ViewNode
                val childRect = node.getBoundsOnScreen()
                // Checking index > lastEmittedY skips children already emitted in earlier steps,
                // which holds only if indexes grow downward.
                val index = node.indexInParent.value
                // Fully visible items, or on the last step also items cut off at the bottom
                val visibleItem = (childRect.bottom <= scroll.bounds.bottom ||
                        (scroll.partial && childRect.top < scroll.bounds.bottom && scroll.bounds.bottom < childRect.bottom))
                        && index > lastEmittedY
                if (visibleItem) {
                    visibleItems.add(index)
                    capturer.captureVisibleNode(node, nodeRect, true)?.let { jsonView ->
                        offsetJsonView(jsonView, offset)
                        result.add(jsonView)
                        // lastEmittedY advances only when capture returns a view, so a child that
                        // returned null can be tried again on a later step.
                        lastEmittedY = index
                    }
                }
            }
        logger.debug("processed items: $visibleItems")
    }

    /**
     * Scrolls the scrollable area and captures its content.
     */
    private suspend fun runScrollCapture(scroller: ScrollAreaCapture, scrollerNodeJson: JsonView) : Int {
        // Sum of all step heights; it drives each step's offset and is returned as the total
        // content height.
        var y = 0
        val scrollDelay = dependencies.settings
            .getInt(SettingKey.CLIENT_MODE_LONG_SNAPSHOT_SCROLL_DELAY_MILLISECONDS, 0)
            .toDuration(DurationUnit.MILLISECONDS)
        val sRect = scroller.getRect()
        val jsonItems = mutableListOf<JsonView>()
        // Step through the scroll area until the last step is reached
        do {
            // The loop body always runs at least once, and the step flagged partial is processed
            // before the loop ends.
            val sa = scroller.next()
            logger.debug("processing: $sa")
            y += sa.bounds.height()
            // The step's position goes to the overlay collector before the configured delay (0 ms
            // by default) and the scroll.
            dependencies.overlay.collector.emit(ScrollPosition(sa.x, sa.y))
            delay(scrollDelay)
            scrollToItem(sa, sRect)
            if (processor.options.captureItems) {
                collectVisibleItems(sa, scrollingNode, sRect, y, jsonItems, processor)
            }
            // Records a frame of the root view after each step has been scrolled into place.
            captureCell()
        } while (!sa.partial)
        // Replaces any existing children with the collected items.
        scrollerNodeJson.children = jsonItems
        return y
    }

    private suspend fun captureCell() {
        dependencies.recorder.tap { view }
    }
}
