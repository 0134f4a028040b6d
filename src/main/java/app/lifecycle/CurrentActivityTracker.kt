/*
 * Records the activity that is currently resumed, held weakly, by listening to the application's
 * activity lifecycle. Its reference is set on resume and cleared on pause, so it holds an activity
 * only between those two events.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The lint warning relates to the companion's static instance field.
 */
@SuppressLint("StaticFieldLeak")
class CurrentActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * The weak reference lets the activity be collected, so get() can return null.
     */
    var activeActivityRef = WeakReference<Activity>(null)
        private set

    init {
        // Registering here means constructing the tracker is enough to start tracking.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        activeActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        activeActivityRef = WeakReference(null)
    }

    /**
     * The interface requires these callbacks; they do nothing.
     */
    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivityDestroyed(activity: Activity) { }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    companion object {
        var instance: CurrentActivityTracker? = null
    }
}
