/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package app.tasks

/** Completes a task with its result. */
fun interface TaskSource {
    fun setResult(result: Any?)
}
