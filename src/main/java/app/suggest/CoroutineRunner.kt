/*
 * Keeps only the latest task of a scope alive, with the job field as shared state: launch cancels
 * the old job, stores the new one, then starts it, and each finishing job compares that field with
 * itself.
 */
package app.suggest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * Runs one request at a time in a scope: a new launch cancels the previous one, a failure goes to
 * [onError] and [onFinally] runs when the request ends, whatever its outcome.
 */
class CoroutineRunner {
    var onError: ((Throwable) -> Any?)? = null
    var onFinally: (() -> Any?)? = null
    private var job: Job? = null

    fun launch(scope: CoroutineScope, task: suspend () -> Unit) {
        job?.cancel()
        // The lazy start makes the job field hold this job before its body can run, so the finally
        // check recognises it.
        job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                task()
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError?.invoke(e)
            } finally {
                // A request cancelled by a newer one leaves the end to that one.
                if (job === coroutineContext[Job]) onFinally?.invoke()
            }
        }
        job?.start()
    }
}
