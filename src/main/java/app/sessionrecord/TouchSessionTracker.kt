/*
 * Turns raw touch input into gesture records for session replay. On each single-pointer
 * ACTION_DOWN it notes the time, hit-tests the touched view group, and feeds the event to a
 * gesture handler; later moves and the up event continue the same gesture. The handler reports
 * back through onSessionEvent, which combines the stored down time and target with the gesture and
 * appends the result to the attached recorder's buffer.
 */
package app.sessionrecord

import android.app.Application
import android.view.MotionEvent
import android.view.ViewGroup
import app.base.Preconditions
import app.config.AppConfig
import app.filter.ViewFilter
import app.gesture.BaseViewModel
import app.gesture.GestureEvent
import app.gesture.SessionEventListener
import app.host.PendingBroadcast
import app.replay.ReplayController
import app.scan.ScanContext
import app.select.Selector
import app.timeseries.GestureRecord
import util.ViewUtils
import app.viewtree.ViewNode
import app.viewtree.ViewElement
import gesture.target.HitTestCollector

class TouchSessionTracker(
    application: Application,
    val viewSource: ViewUtils,
) : SessionEventListener {
    /**
     * Initialised before the init block, so init can register this tracker as its listener.
     */
    val gestureHandler: BaseViewModel = BaseViewModel(application, viewSource)
    val viewFinder: PendingBroadcast

    /**
     * Identity hash of the view hit by the last ACTION_DOWN, or 0 when nothing was found; copied
     * into every GestureRecord.
     */
    var lastTouchTarget: Long = 0
    var lastDownTime: Long = 0

    var sessionRecorder: ReplayController? = null

    init {
        val filter = Selector(3)
        // Forces the lazily created config and passes it to Preconditions.checkValue before the
        // finder is built.
        Preconditions.checkValue(AppConfig.lazyConfig.value)
        viewFinder = PendingBroadcast(filter, ScanContext(true))
        gestureHandler.listener = this
    }

    override fun onSessionEvent(event: GestureEvent) {
        val record = when (event.type) {
            // Only event types 6, 8, 9 and 10 become records; all other types are ignored.
            6, 8, 9, 10 -> GestureRecord(lastDownTime, event, lastTouchTarget)
            else -> null
        }
        if (record != null) {
            // Records are discarded while no recorder is attached.
            val sessionRecorder = sessionRecorder ?: return
            val buffer = sessionRecorder.buffer
            // Appends while holding the buffer's monitor.
            synchronized(buffer) {
                buffer.events.add(record)
            }
        }
    }


    fun onTouchEvent(event: MotionEvent, viewGroup: ViewGroup?) {
        // Multi-pointer events are ignored entirely, so they neither reset nor feed the gesture
        // handler.
        if (event.pointerCount > 1) return
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                lastTouchTarget = viewGroup?.let { group ->
                    val visualizationCollector = ArrayList<ViewElement>()
                    val touchCollector = HitTestCollector(
                        visualizationCollector,
                        event.x.toInt(),
                        event.y.toInt()
                    )

                    val viewFilter = viewFinder.viewSource as ViewFilter
                    val context = viewFinder.context as ScanContext
                    // A separate scanner drives the hit-test collector but reuses the finder's
                    // filter and scan context.
                    val touchScanner = PendingBroadcast(13, touchCollector, viewFilter)

                    val obj = ViewNode(context, group)
                    touchScanner.visit(obj)

                    // Prefers the last clickable element collected, falling back to the last
                    // element of any kind.
                    val touchedView: ViewElement? = visualizationCollector
                        .lastOrNull { (it as ViewNode).isClickable() }
                        ?: visualizationCollector.lastOrNull()

                    if (touchedView != null) {
                        System.identityHashCode((touchedView as ViewNode).view).toLong()
                    } else {
                        0L
                    }
                } ?: 0L

                // Each down starts a fresh gesture and discards any unfinished one.
                gestureHandler.reset()
                gestureHandler.startTracking(event)
            }

            // UP completes the gesture; any action not listed here, such as cancel, resets the
            // handler.
            MotionEvent.ACTION_UP -> gestureHandler.finishTracking(event)
            MotionEvent.ACTION_MOVE -> {
                // Moves feed the velocity tracker only while a gesture is active, that is, while
                // startTime is not Long.MIN_VALUE.
                if (gestureHandler.startTime != Long.MIN_VALUE) gestureHandler.velocityTracker?.addMovement(event)
            }

            else -> gestureHandler.reset()
        }
    }
}
