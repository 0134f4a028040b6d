package app.logmonitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.event.AppEvent
import app.sessionrecord.NorlaVoRecorder
import state.AppState

/**
 * kind picks the role of target, and each callback casts target to the type for that kind; a
 * mismatched pair throws ClassCastException on the first callback that casts. Only the session
 * replay roles (3 and 4) are built: the telemetry, configuration-download, log-flush and
 * stop-listener roles were copies of the analytics SDK's internals that nothing in the app
 * registers.
 */
class LifecycleDispatcher(val kind: Int, val target: Any) : DefaultLifecycleObserver {

    private fun recordForeground(owner: LifecycleOwner) {
        val recorder = (target as NorlaVoRecorder).eventsProvidersManager
        // The event buffer is shared, so adds lock on it.
        synchronized(recorder) {
            val state = AppState.FOREGROUND
            recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
            (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
        }
    }

    private fun recordBackground(owner: LifecycleOwner) {
        val recorder = (target as NorlaVoRecorder).eventsProvidersManager
        synchronized(recorder) {
            val state = AppState.BACKGROUND
            recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
            (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
        }
        (target as NorlaVoRecorder).flushPendingEvents()
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            // Same event recording as kind 4, but for a NorlaVoController target.
            3 -> {
                val recorder = (target as NorlaVoRecorder).eventsProvidersManager
                synchronized(recorder) {
                    val state = AppState.FOREGROUND
                    recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
                    (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
                }
            }
            4 -> recordForeground(owner)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            3 -> {
                val recorder = (target as NorlaVoRecorder).eventsProvidersManager
                synchronized(recorder) {
                    val state = AppState.BACKGROUND
                    recorder.addEvent(AppEvent(System.currentTimeMillis(), state))
                    (target as NorlaVoRecorder).logger.debug("Session Replay state event added: $state")
                }
                (target as NorlaVoRecorder).flushPendingEvents()
            }
            4 -> recordBackground(owner)
        }
    }
}
