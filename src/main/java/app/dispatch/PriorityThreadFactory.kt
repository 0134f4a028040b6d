package app.dispatch

import java.util.concurrent.ThreadFactory

/**
 * Creates maximum-priority threads named [name]; [variant] picks how the name is applied.
 */
class PriorityThreadFactory(@JvmField val name: String, @JvmField val variant: Int) : ThreadFactory {
    /**
     * Both variants give the same result, a named thread at MAX_PRIORITY; variant 0 passes the
     * name to the constructor and the other sets it afterwards.
     */
    override fun newThread(runnable: Runnable): Thread = when (variant) {
        0 -> Thread(runnable, this.name).apply {
            priority = Thread.MAX_PRIORITY
        }
        else -> {
            // The name is copied to a local first because inside apply the bare name refers to the
            // thread's own name property.
            val threadName = this.name
            Thread(runnable).apply {
                priority = Thread.MAX_PRIORITY
                name = threadName
            }
        }
    }
}
