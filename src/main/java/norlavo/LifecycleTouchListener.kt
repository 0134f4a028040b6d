/*
 * Records touch input for replay by turning each MotionEvent into recorded events through the
 * collector and passing them to the event buffer. Events from an up or cancel gesture go straight
 * into the buffer. All other events are stored and the instance schedules itself through the
 * session config, so run() adds them later. Construction registers with the application's
 * lifecycle callbacks and with the bridge, and flush() undoes both registrations.
 */
package norlavo

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import bridge.SessionReplayBridge
import app.cache.CacheClearable
import drawing.events.EventBuffer
import overlay.OverlayCollector
import recording.RecordedEvent
import scheduling.SessionConfig
import touch.TouchListener
import util.ViewUtils

class LifecycleTouchListener(
    val application: Application,
    val providersManager: ViewUtils,
    val sessionConfig: SessionConfig,
    val timeSource: OverlayCollector,
    val eventsProvidersManager: EventBuffer,
    val norlaVoBridgeInterface: SessionReplayBridge
) : TouchListener, Runnable, CacheClearable,
    ActivityLifecycleCallbacks {

    /**
     * Registration happens as soon as the object is built, so flush() is the only call here that
     * undoes the lifecycle registration.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
        norlaVoBridgeInterface.register(this)
    }

    /**
     * Holds only the latest non-final batch, because each new one replaces the previous. It stays
     * null until the first down or move event.
     */
    var pendingTouches: ArrayList<RecordedEvent>? = null

    override fun flush() {
        application.unregisterActivityLifecycleCallbacks(this)
        norlaVoBridgeInterface.unregister(this)
    }

    override fun clear() = Unit

    /**
     * Synchronized together with run(), so a scheduled run never reads pendingTouches while it is
     * being replaced.
     */
    @Synchronized
    override fun onTouchEvent(event: MotionEvent, group: ViewGroup) {
        val time = System.currentTimeMillis()
        val touchEvents = timeSource.collect(event, time)
        // A gesture that ends is written immediately instead of being scheduled.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            for (touch in touchEvents) {
                eventsProvidersManager.addEvent(touch)
            }
        } else {
            this.pendingTouches = touchEvents
            sessionConfig.schedule(this)
        }
    }

    /**
     * Only the bridge registration follows pause and resume, while the lifecycle registration
     * stays until flush().
     */
    override fun onActivityPaused(activity: Activity) {
        norlaVoBridgeInterface.unregister(this)
    }

    override fun onActivityResumed(activity: Activity) {
        norlaVoBridgeInterface.register(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    @Synchronized
    override fun run() {
        this.pendingTouches?.forEach { eventsProvidersManager.addEvent(it) }
    }
}
