/*
 * When the thread pool rejects a network event task, logs a warning through the owner's analytics
 * and does not run the task.
 */
package app.analytics.network

import app.core.log
import app.logging.Severity
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

class QueueFullHandler(
    val owner: NetworkEventDispatcher,
) : RejectedExecutionHandler {
    override fun rejectedExecution(runnable: Runnable?, threadPoolExecutor: ThreadPoolExecutor?) {
        owner.analytics.log(Severity.WARN, "Network event rejected due to queue being full")
    }
}
