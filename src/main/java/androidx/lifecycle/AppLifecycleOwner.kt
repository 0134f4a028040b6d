/*
 * Process-wide lifecycle owner, reached through the shared instance. It counts resumed activities
 * and forwards ON_RESUME to its registry the first time the count reaches one while
 * resumeDispatchPending is set.
 */
package androidx.lifecycle

import android.os.Handler
import app.clicks2.ClearErrorTask

class AppLifecycleOwner : LifecycleOwner {

    var startedCount: Int = 0
    var resumedCount: Int = 0

    var handler: Handler? = null
    var resumeDispatchPending = true
    var startDispatchPending = true

    val registry = LifecycleRegistry(this)

    val delayedResumeRunnable: ClearErrorTask = ClearErrorTask(11, this)

    val initializationListener: MultiKindDelegate =
        MultiKindDelegate(0, this)

    fun incrementResumed() {
        if (++resumedCount == 1) {
            if (resumeDispatchPending) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                resumeDispatchPending = false
            } else {
                // A later 0-to-1 transition instead removes any queued delayedResumeRunnable;
                // handler must be non-null by then, or !! throws.
                handler!!.removeCallbacks(delayedResumeRunnable)
            }
        }
    }

    override val lifecycle: Lifecycle
        get() = registry

    companion object {
        @JvmField
        val instance = AppLifecycleOwner()
    }
}
