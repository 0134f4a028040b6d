/*
 * Keeps captured gesture targets either as a doubly linked list or as an ArrayList, and fills a
 * TargetResult from them. The "simplified_snapshots" flag decides which store and which finder
 * fillResult uses, and also which heatmap provider is tried first. onCleared breaks the linked
 * list apart and drops the ArrayList.
 */
package app.gesture

import android.app.Application
import app.broadcast.PendingBroadcast
import app.color.ColorSpec
import app.core.FeatureFlags
import app.di.AppComponent
import app.payload.FallbackPayload
import app.profile.StubHandler
import app.shared.CallbackHost
import app.targets.TargetFinder
import util.ViewUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.TargetResult
import gesture.target.TapPositionResolver
import gesture.target.UnifiedGestureTargetPayload
import tasks.TypedDelegate
import java.lang.ref.WeakReference

class GestureTargetViewModel(
    application: Application,
    viewUtils: ViewUtils,
    val touchTargetDetector: TypedDelegate,
    val targetCache: PendingBroadcast,
    val heatmapProvider: CallbackHost?,
    val simplifiedHeatmapProvider: TapPositionResolver?,
    val targetFinder: TargetFinder,
    val simplifiedTargetFinder: TargetFinder,
    val targetPool: StubHandler,
) : BaseViewModel(application, viewUtils) {

    /**
     * Read by fillResult only when simplified_snapshots is off.
     */
    var targetList: PendingBroadcast? = null

    /**
     * Read by fillResult only when simplified_snapshots is on.
     */
    var capturedTargets: ArrayList<GestureTarget>? = null
    var viewRef: WeakReference<*>? = null

    override fun onCleared() {
        super.onCleared()
        val head = targetList
        var currentNode = head?.head

        // Unlink every node and drop its view reference
        while (currentNode != null) {
            // next is saved first because the node's links are cleared below.
            val next = currentNode.next
            (currentNode.viewRef as WeakReference<*>).clear()
            currentNode.next = null
            currentNode.prev = null
            currentNode = next
        }

        // Leaves an empty list.
        head?.let {
            it.head = null
            it.tail = null
        }

        capturedTargets = null
    }

    /**
     * When the store picked by the flag is null, or the finder finds nothing, only viewRef is set
     * on the result.
     */
    override fun fillResult(res: TargetResult) {
        res.viewRef = viewRef

        val target = if (FeatureFlags.isEnabled(AppComponent.component, "simplified_snapshots")) {
            capturedTargets?.let {
                simplifiedTargetFinder.find(ListTargetsRequest(it, start, end))
            }
        } else {
            targetList?.let {
                val request = LinkedTargetsRequest(start, end, it)
                targetFinder.find(request)
            }
        }

        if (target != null) {
            // A heatmap is built only for result type 6 with the heatmap flag on.
            if (res.type == 6 && FeatureFlags.isEnabled(AppComponent.component, "heatmap")) {
                val isSimplified = FeatureFlags.isEnabled(AppComponent.component, "simplified_snapshots")

                // The simplified provider is tried only under simplified_snapshots; otherwise
                // heatmapProvider is used, and when both are null the heatmap is left unset.
                val simplifiedProvider = if (isSimplified) simplifiedHeatmapProvider else null
                if (simplifiedProvider != null) {
                    res.heatmap = simplifiedProvider.create(target, start, end)
                } else {
                    val heatmapCreator = heatmapProvider
                    if (heatmapCreator != null) {
                        res.heatmap = heatmapCreator.create(target, start, end)
                    }
                }
            }

            val payload = target.payload
            // Payloads of another type fall back to an icon built from the view.
            if (payload is UnifiedGestureTargetPayload) {
                res.icon = ColorSpec(payload.node)
            } else {
                res.icon = FallbackPayload(target.view)
            }
            res.unresponsive = target.isUnresponsive
        }
    }
}
