/*
 * Puts tasks on one background thread and logs any failure.
 */
package threading

import java.util.concurrent.Executors
import log.Logger2

/** Runs the recorder's work off the calling thread; a task that throws is logged, not rethrown. */
object CrashReporter {
    private val logger = Logger2("CrashReporter")
    /**
     * A single worker, so tasks run one at a time in submission order.
     */
    private val worker = Executors.newSingleThreadExecutor()

    fun run(task: Runnable) {
        worker.execute {
            try {
                task.run()
            } catch (t: Throwable) {
                logger.errorWithThrowable("Task failed", t)
            }
        }
    }
}
