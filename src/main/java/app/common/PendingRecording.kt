/*
 * A fun interface, so a lambda can serve as the close action.
 */
package app.common

/** A recording that is started and must be closed to stop it. */
fun interface PendingRecording {
    fun close()
}
