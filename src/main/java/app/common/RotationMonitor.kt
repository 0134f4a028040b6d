/*
 * pendingRotation is atomic, so any thread can set or read it without a lock.
 */
package app.common

import java.util.concurrent.atomic.AtomicReference

/** Follows the display rotation: a requested rotation waits in [pendingRotation] until applied. */
interface RotationMonitor {
    val pendingRotation: AtomicReference<Int?>

    fun readRotation(): Int

    fun refreshRotation()
}
