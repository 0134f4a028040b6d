/*
 * Turns a tap at screen position x, y into a TapResult whose point is relative to the outermost
 * main scroll container above the tapped target. Kind 0 walks ScreenNode parents from the payload
 * node and uses click handlers as scrollers. Any other kind walks the Android View parent chain
 * and uses ScrollWatchers. Both branches apply one formula, tap minus container origin plus scroll
 * offset, normalized by DeviceInfo. When no main container is found, they fall back to raw
 * normalized coordinates under the "[root]" identifier.
 */
package gesture.target

import app.core.FeatureFlagChecks
import app.core.ScrollerLookup
import app.device.DeviceInfo
import app.di.AppComponent
import app.gesture.GestureTarget
import app.screen.ScreenNode
import app.scroll.ScrollWatcher
import app.scroll.ScrollWatcherManager
import app.tap.TapDetails
import app.tap.TapPoint
import app.tap.TapResult
import app.util.ListUtils
import app.viewtree.ViewNode
import android.view.View
import log.Logger2
import scan.callback.ScanFactory

class TapPositionResolver(
    private val deviceInfo: DeviceInfo,
    private val kind: Int
) : ScanFactory {

    /**
     * Kind 1 logs under the views name; every other kind, including 0, logs under the unified
     * name.
     */
    private val logger = Logger2(
        if (kind == 1) "TargetPositionResolverForViews"
        else "UnifiedTargetPositionResolver"
    )

    override fun create(target: GestureTarget, x: Int, y: Int): TapResult? {
        return when (kind) {
            0 -> {
                logger.debug("Tap ${target.view::class.java.simpleName}, $x, $y")
                // A target without this payload type yields null rather than a root result.
                val payload = target.payload as? UnifiedGestureTargetPayload
                    ?: return null

                // Find ancestor scroller
                val clickableAncestors = mutableListOf<ScreenNode>()
                // The list is built target-first and includes the target node itself, so its last
                // element is the outermost ancestor.
                var current: ScreenNode? = payload.node
                while (current != null) {
                    clickableAncestors.add(current)
                    current = current.parentNode
                }

                // Only nodes whose createClickHandler returns non-null are kept as candidates; the
                // handler is created again when each candidate is checked below.
                val scrollAncestors = clickableAncestors.filter {
                    it.createClickHandler() != null
                }

                val logScrollers = ListUtils.copy(scrollAncestors)
                logger.debug("Parent scrollers: ${ListUtils.join<ScreenNode>(logScrollers)}")

                // Walking backward from the end picks the outermost candidate whose handler
                // isMain, not the nearest one.
                val iterator = logScrollers.listIterator(logScrollers.size)
                var realContainer: ScreenNode? = null
                while (iterator.hasPrevious()) {
                    val node = iterator.previous()
                    if (node.createClickHandler()?.isMain == true) {
                        realContainer = node
                        break
                    }
                }

                // scroller is a fresh handler from the chosen node, and the scroll offsets,
                // exposure time and heatmapId are all read from this instance.
                val scroller = realContainer?.createClickHandler()
                if (realContainer != null && scroller != null) {
                    // Kept as a ScreenNode so non-view containers reach the compose label branch.
                    val element: ScreenNode = realContainer
                    val bounds = element.boundsOnScreen
                    val viewX = bounds.left
                    val viewY = bounds.top

                    // A non-view container needs both heatmap flags; without them create returns
                    // null for the whole tap, not a root result.
                    val elementLabel = if (realContainer is ViewNode<*>) realContainer.view::class.java.simpleName
                    else if (FeatureFlagChecks.isEnabled(AppComponent.featureFlags, "heatmap") &&
                        FeatureFlagChecks.isEnabled(AppComponent.featureFlags, "heatmap_compose")
                    ) {
                        "${element.className} / ${element.view}"
                    } else return null

                    val scrollX = scroller.scrollX
                    val scrollY = scroller.scrollY
                    // Example: a tap at x 500, with container left 100 and scrollX 1200, gives 500
                    // - 100 + 1200 = 1600 before normalization.
                    val adjX = x - viewX + scrollX
                    val adjY = y - viewY + scrollY

                    val normalizedX = deviceInfo.normalizeCoordinate(adjX)
                    val normalizedY = deviceInfo.normalizeCoordinate(adjY)

                    logger.debug(
                        "Final pos ${normalizedX}, ${normalizedY} inside $elementLabel: " +
                            "pos $viewX, $viewY / scroll $scrollX, $scrollY"
                    )

                    // A tap within 300 ms of the scroller's exposureStartTime gets the discard
                    // identifier, but only while the disable_analytics_tap_on_scrolling flag is
                    // on. Otherwise heatmapId is used, or "0" when it is null.
                    val idLabel = if (
                        System.currentTimeMillis() - scroller.exposureStartTime < 300 &&
                        FeatureFlagChecks.isEnabled(AppComponent.featureFlags, "disable_analytics_tap_on_scrolling")
                    ) "[cs_internal_discard]"
                    else scroller.heatmapId ?: "0"

                    val tapPoint = TapPoint(x = normalizedX, y = normalizedY)
                    val tapDetails = TapDetails(
                        elementIdentifier = idLabel,
                        tapPoint = tapPoint
                    )
                    TapResult(tapDetails)
                } else {
                    // With no main container, the coordinates stay relative to the screen.
                    val normalizedX = deviceInfo.normalizeCoordinate(x)
                    val normalizedY = deviceInfo.normalizeCoordinate(y)
                    logger.debug("Final pos $normalizedX, $normalizedY")

                    val tapDetails = TapDetails(
                        elementIdentifier = "[root]",
                        tapPoint = TapPoint(x = normalizedX, y = normalizedY)
                    )
                    TapResult(tapDetails)
                }
            }
            else -> {
                // Each view from the target up to the last View parent is looked up, and a
                // non-View parent ends the walk.
                var current: View? = target.view
                logger.debug("Tap ${target.view::class.java.simpleName}, $x, $y")

                val ancestors = mutableListOf<ScrollWatcher>()
                while (current != null) {
                    ScrollWatcherManager.logger
                    val watcher = ScrollerLookup.findWatcher(current)
                    if (watcher != null) {
                        ancestors.add(watcher)
                    }
                    current = current.parent as? View
                }

                logger.debug("Parent scrollers: ${ListUtils.join(ancestors)}")

                // Find main scroller, starting from the outermost ancestor
                val iterator = ancestors.listIterator(ancestors.size)
                var chosen: ScrollWatcher? = null
                while (iterator.hasPrevious()) {
                    val candidate = iterator.previous()
                    if (candidate.isMain) {
                        chosen = candidate
                        break
                    }
                }

                // If viewRef returns no view, the tap falls back to the root result, just as when
                // no main watcher exists.
                val view = chosen?.viewRef?.get()
                if (chosen != null && view != null) {
                    val origin = IntArray(2)
                    // The origin comes from the live view's on-screen location, whereas kind 0
                    // uses boundsOnScreen.
                    view.getLocationOnScreen(origin)
                    val originX = origin[0]
                    val originY = origin[1]

                    val finalX = deviceInfo.normalizeCoordinate(x - originX + chosen.scrollX)
                    val finalY = deviceInfo.normalizeCoordinate(y - originY + chosen.scrollY)

                    logger.debug(
                        "Final pos $finalX, $finalY inside ${view::class.java.simpleName}: " +
                                "pos $originX, $originY / scroll ${chosen.scrollX}, ${chosen.scrollY}"
                    )

                    // This applies the same discard rule as the node branch, using the watcher's
                    // exposure time and heatmapId.
                    val idStr = if (
                        System.currentTimeMillis() - chosen.exposureStartTime < 300 &&
                        FeatureFlagChecks.isEnabled(AppComponent.featureFlags, "disable_analytics_tap_on_scrolling")
                    ) "[cs_internal_discard]" else chosen.heatmapId ?: "0"

                    val result = TapResult(
                        tapDetails = TapDetails(
                            elementIdentifier = idStr,
                            tapPoint = TapPoint(
                                x = finalX,
                                y = finalY
                            )
                        )
                    )
                    result
                } else {
                    val fallbackX = deviceInfo.normalizeCoordinate(x)
                    val fallbackY = deviceInfo.normalizeCoordinate(y)
                    logger.debug("Final pos $fallbackX, $fallbackY")

                    val result = TapResult(
                        tapDetails = TapDetails(
                            elementIdentifier = "[root]",
                            tapPoint = TapPoint(
                                x = fallbackX,
                                y = fallbackY
                            )
                        )
                    )
                    result
                }
            }
        }
    }
}
