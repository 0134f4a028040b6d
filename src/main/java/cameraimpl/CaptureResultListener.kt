/*
 * Exposes only the listener collection, typed as Any.
 */
package cameraimpl

/** Holds the listeners that each capture result is handed to (TaskRunnable kind 10). */
interface CaptureResultListener {
    val listeners: Any
}
