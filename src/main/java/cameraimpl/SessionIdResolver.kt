/*
 * Resolver that completes its future at once with the session id fixed at construction.
 */
package cameraimpl

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes with the given session id of the control (TaskRunnable kind 9). */
class SessionIdResolver(private val control: CameraControl, private val sessionId: Int) :
    CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.set(sessionId)
        // The returned string only serves as the future's debug tag.
        return "$control sessionId $sessionId"
    }
}
