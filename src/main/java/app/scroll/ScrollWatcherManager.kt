/*
 * Connects one activity at a time to scroll watching: onResume makes sure the activity has its own
 * weak map of watchers, moves the pre-draw listener to the new decor view, and scans for
 * scrollable nodes. The scan runs only when the exposure or heatmap flag is on, and both
 * registration paths share the activity's map through getOrPut, so each view keeps one watcher.
 * Each pre-draw is sent to scrollEvents. detachFromActivity refreshes and drops only that
 * activity's watchers. onResume must run first, because without a map for the activity neither
 * registration path stores a watcher.
 */
package app.scroll

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import app.camera.TypedHolder
import app.capture.DialogHelper
import app.core.AddressDetailFragment
import app.core.FeatureFlags
import app.nav.host.ScrollTask
import app.sdk.SdkSuspendTask
import app.viewtree.ViewNode
import callbacks.ScrollCallback
import component.AppComponent
import coroutines.Coroutines
import log.Logger2
import app.screen.ScreenNode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 화면에서 스크롤 가능한 항목을 찾아 노출 측정 및 히트맵용 [ScrollWatcher]를 관리하는 클래스.
 */
class ScrollWatcherManager(
    val rootNode: DialogHelper,
    val debouncer: TypedHolder
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * PreDraw가 일어날 때마다 신호를 보내는 이벤트 채널.
     */
    val scrollEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    /**
     * Cast to ScrollCallback? wherever it is used, so it must hold a ScrollCallback or null.
     */
    var visibilityCheck: Any? = ScrollEventHandler

    /**
     * activity별로 watcher들 관리 - detach 시 해당 activity의 watcher만 정리
     */
    val watchersByActivity = WeakHashMap<Activity, WeakHashMap<View, ScrollWatcher?>>()

    /**
     * 현재 PreDraw 리스너가 등록된 Activity.
     */
    var activityRef: WeakReference<Activity>? = null

    init {
        val scope = Coroutines.mainScope()
        // Starts one coroutine on the main scope when the manager is built, with this manager
        // passed to the task.
        Coroutines.launch(scope, null, null, SdkSuspendTask(8, this), 3)
    }

    companion object {
        val log = Logger2("ScrollWatcherController")

        val debounceDelay = 200.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * 화면에서 스크롤 가능한 항목을 찾아 활성화된 기능(노출 측정, 히트맵)에 등록한다.
     * 실패는 로그로만 남긴다.
     *
     * @param activity 검사할 화면
     */
    @Synchronized
    fun scanScrollers(activity: Activity) {
        // Any exception from the scan is caught here and only logged.
        runCatching {
            log.debug("Scanning for scrollers")
            val startTime = System.currentTimeMillis()
            val shouldRegisterExposure =
                FeatureFlags.isEnabled(AppComponent.config, "exposure_metrics")
            val shouldRegisterHeatmap = FeatureFlags.isEnabled(AppComponent.config, "heatmap")
            if (shouldRegisterExposure || shouldRegisterHeatmap) {
                // Inside the inline runCatching lambda, this return leaves scanScrollers itself,
                // so the duration log below is skipped as well.
                val window = activity.window ?: return
                val targetView = window.decorView ?: return
                val viewNode = ViewNode(rootNode, targetView)

                // exposureSelector reads ViewNode.scrollable, so only scrollable nodes are
                // collected; a null result ends the scan.
                val scrollersList = AddressDetailFragment.findNodes(
                    viewNode,
                    true,
                    true,
                    0,
                    ScrollSelector.exposureSelector,
                    9,
                ) ?: return
                log.debug("Found scroll nodes: ${scrollersList.size}")

                if (shouldRegisterExposure) {
                    registerExposure(activity, scrollersList)
                }
                if (shouldRegisterHeatmap) {
                    registerHeatmaps(activity, scrollersList)
                }
            }
            val duration = System.currentTimeMillis() - startTime
            // This also runs when both flags are off, and then it reports only the watchers
            // already in the map.
            log.debug("Num scroll watchers: ${watchersByActivity[activity]?.size}, in $duration ms, in $activity")
        }.exceptionOrNull()?.let {
            log.errorWithThrowable("attachToDecorView", it)
        }
    }

    /**
     * 기존 watcher들의 노출 리스너를 해제한 뒤,
     * SKIP_UPDATE_KEY 태그가 없는 첫 스크롤 노드의 watcher에 노출 리스너를 등록한다.
     */
    fun registerExposure(nodeView: Activity, involvedNodes: List<ScreenNode>) {
        // Removes the exposure listener from every existing watcher first, so at most one watcher
        // holds it after this call.
        watchersByActivity[nodeView]?.values?.forEach { watcher ->
            if (watcher != null) {
                watcher.exposureListener = null
                watcher.withView(ScrollTask(14, watcher))
            }
        }
        // If every scroll node's view has the SKIP_UPDATE_KEY tag, no listener is attached at all.
        val selectorTriggered = involvedNodes.firstOrNull {
            (it as ViewNode).view.getTag(R.id.SKIP_UPDATE_KEY) == null
        }
        if (selectorTriggered != null) {
            val viewMap = watchersByActivity[nodeView]
            var watcher: ScrollWatcher? = null
            if (viewMap != null) {
                val selectedNode = selectorTriggered as ViewNode
                val selectedView = selectedNode.view
                watcher = viewMap.getOrPut(selectedView) {
                    val created = selectedNode.attachDebouncer(debouncer)
                    if (created != null) {
                        log.debug("Exposure: creating $created for $selectedView")
                        created.exposureListener = visibilityCheck as ScrollCallback?
                        created.withView(ScrollTask(14, created))
                    }
                    created
                }
            }
            // watcher is also null when the activity has no map, and then the remove below does
            // nothing.
            if (watcher != null) {
                log.debug("Exposure: attaching listener to $watcher for ${(selectorTriggered as ViewNode).view}")
                watcher.exposureListener = visibilityCheck as ScrollCallback?
                watcher.withView(ScrollTask(14, watcher))
            } else {
                val selectedView = (selectorTriggered as ViewNode).view
                log.debug("Exposure: removing null scroll watcher for $selectedView")
                watchersByActivity[nodeView]?.remove(selectedView)
            }
        }
    }

    /**
     * 각 스크롤 노드에 watcher를 만들고 히트맵 ID와 메인 여부를 지정한다.
     */
    fun registerHeatmaps(nodeView: Activity, involvedNodes: List<ScreenNode>) {
        for (n in involvedNodes) {
            val watcherMap = watchersByActivity[nodeView]
            val watcher: ScrollWatcher? = if (watcherMap != null) {
                val viewNode = n as ViewNode
                watcherMap.getOrPut(viewNode.view) {
                    val created = viewNode.attachDebouncer(debouncer)
                    if (created != null) {
                        log.debug("Heatmaps: creating $created for ${viewNode.view}")
                    }
                    created
                }
            } else {
                null
            }
            // A null watcher's entry is removed, but the loop still goes on to the heatmap setup
            // for this node.
            if (watcher == null) {
                val viewNode = n as ViewNode
                log.debug("Heatmaps: removing null scroll watcher for ${viewNode.view}")
                watchersByActivity[nodeView]?.remove(viewNode.view)
            }
            val viewNode = n as ViewNode
            val clickHandler = viewNode.createClickHandler()
            if (clickHandler != null) {
                // Every node is reset to non-main here; only the first node is marked main after
                // the loop.
                clickHandler.isMain = false
                var parentId: String? = null
                // 자신부터 루트까지의 경로에서 snapshotPath가 있는 가장 가까운 노드를 찾는다.
                val path = buildList<ScreenNode>(10) {
                    var current: ViewNode? = viewNode
                    while (current != null) {
                        add(current)
                        current = current.parentNode
                    }
                }
                // The anchor is the nearest node on the path, starting with the node itself, whose
                // snapshotPath is not null.
                val anchor = path.firstOrNull { (it as ViewNode).snapshotPath != null }
                if (anchor != null) {
                    // The id is set only if this view is the first node under the anchor with a
                    // watcher; for example, snapshotPath 3 gives heatmapId "[0:3]", and any later
                    // scrollers under the same anchor keep null.
                    val candidate = AddressDetailFragment.findNodes(anchor, true, true, 1, ScrollSelector.hasHeatmapSelector, 1)?.firstOrNull()
                    if ((candidate as ViewNode?)?.view == viewNode.view) {
                        parentId = "[0:${(anchor as ViewNode).snapshotPath ?: 0}]"
                    }
                }
                clickHandler.heatmapId = parentId
            }
        }
        // The first scroll node becomes the main one, and its heatmapId falls back to "0" when no
        // anchor id was found.
        involvedNodes.firstOrNull()?.let { mainNode ->
            val viewNode = mainNode as ViewNode
            viewNode.createClickHandler()?.apply {
                isMain = true
                if (heatmapId == null) heatmapId = "0"
            }
            log.debug("Heatmaps: main is ${viewNode.createClickHandler()}")
        }
    }

    override fun onPreDraw(): Boolean {
        // With no replay, a buffer of 2 and DROP_OLDEST, tryEmit never suspends, and bursts of
        // frames collapse into the two newest signals.
        scrollEvents.tryEmit(Unit)
        // Returning true lets the frame draw as normal.
        return true
    }

    /**
     * Activity에 연결하고 스크롤 항목을 다시 검사한다.
     */
    fun onResume(activity: Activity) {
        val s = "Attaching to $activity"
        log.debug(s)

        // 새 Activity에 대한 WeakHashMap 생성
        if (watchersByActivity[activity] == null) {
            // A map is created only when none exists, so watchers survive repeated resumes of the
            // same activity.
            watchersByActivity[activity] = WeakHashMap()
        }

        // 이전 activity의 PreDrawListener 제거
        activityRef?.get()?.window?.decorView?.let { oldDecorView ->
            oldDecorView.viewTreeObserver?.removeOnPreDrawListener(this)
        }

        // Activity 내 스크롤 가능한 항목 Scan
        scanScrollers(activity)

        // Activity에 PreDraw 리스너 등록
        val decorView = activity.window?.decorView
        // The listener was first removed from the previous activity's decor view, so only one
        // decor view feeds scrollEvents; resuming the same activity again removes it before adding
        // it back.
        decorView?.viewTreeObserver?.addOnPreDrawListener(this)

        // Activity 참조 저장
        activityRef = WeakReference(activity)
    }

    /**
     * Activity에서 분리할 때 해당 Activity의 watcher만 정리
     */
    fun detachFromActivity(activity: Activity) {
        val s = "Detaching from $activity"
        log.debug(s)

        // activityRef 정리
        if (activityRef?.get() == activity) {
            // The reference is cleared only when it still points at this activity, so detaching an
            // older activity keeps the current one.
            activityRef = null
        }

        // 해당 Activity의 watcher들 정리
        watchersByActivity[activity]?.let { watcherMap ->
            watcherMap.entries.forEach { entry ->
                (entry.key as? View)?.setTag(R.id.SNAPSHOT_CACHE_KEY, null)
                val watcher = entry.value
                if (watcher != null) {
                    log.debug("Destroying $watcher for ${entry.key}")
                    // refresh is called on each remaining watcher after its view's
                    // SNAPSHOT_CACHE_KEY tag has been cleared.
                    watcher.refresh()
                }
            }
            // The activity keeps an empty map rather than losing its key, so a later onResume
            // reuses that map.
            watcherMap.clear()
        }
    }
}
