/*
 * Typed view of a camera control: two nested holders expose its callback, executor and listener
 * collections as untyped values, and currentSessionId reports the session now in use.
 */
package cameraimpl

/**
 * The camera control as TaskRunnable kinds 8, 9 and 15 use it: its capture callbacks with their
 * executors, the listeners of its capture session and the id of the current session.
 */
interface CameraControl {
    val callbackRegistry: CallbackRegistry
    val sessionCallback: SessionCallback

    fun currentSessionId(): Int

    interface CallbackRegistry {
        val callbacks: Any
        val executors: Any
    }

    interface SessionCallback {
        val listeners: Any
    }
}
