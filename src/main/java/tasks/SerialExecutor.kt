/*
 * A single-method contract; the queue and its order belong to the implementations.
 */
package tasks

/** Runs its queued tasks one after the other; TaskRunnable kind 1 asks for the next one. */
interface SerialExecutor {
    fun scheduleNext()
}
