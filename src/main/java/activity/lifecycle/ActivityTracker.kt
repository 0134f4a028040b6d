/*
 * Tracks the last resumed activity through a weak reference and clears it when that same activity
 * stops, so callers can reach the foreground activity without keeping it alive.
 */
package activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    var activityRef: WeakReference<Activity>? = null

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // The stopped activity is compared with the stored one, so a stop that arrives after
        // another activity has resumed leaves the newer reference intact.
        if (activityRef!!.get() == activity) {
            activityRef!!.clear()
        }
    }
}
