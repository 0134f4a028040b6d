/*
 * Each interface exposes only the members that one DispatchRunnable kind touches on its target.
 */
package app.capture

/** Target of DispatchRunnable kind 0: hands the pending recording on once the active one ends. */
interface RecorderTask {
    val lock: Any
    var activeRecording: Any?
    var pendingRecording: Any?
    fun handlePending(pending: Any)
}

/** Target of DispatchRunnable kind 1. */
interface Releasable {
    fun release()
}

/** Target of DispatchRunnable kind 4: holds the (request, controller) pair. */
interface StartRequest {
    val holder: Any?
}
