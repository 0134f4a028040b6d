/*
 * A bounded single-thread executor kept together with its logger.
 */
package threading

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import log.Logger2

/** One I/O thread with a bounded queue: when the queue is full, execute rejects the task. */
object IoThreadPool {
    /**
     * Both fields are typed Any, so callers must cast them.
     */
    class Holder(val executor: Any, val logger: Any)

    val logger = Logger2("IOThreadPool")

    /**
     * Core and maximum size 1 with a 32-slot queue: one task runs, up to 32 wait, and the 34th
     * concurrent submission is rejected.
     */
    val pool = Holder(
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue(32)),
        Logger2("IOThreadPool"),
    )
}
