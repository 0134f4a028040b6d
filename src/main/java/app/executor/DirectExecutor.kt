/*
 * Runs every submitted task at once on the calling thread; mode does not change this.
 */
package app.executor

import java.util.concurrent.Executor

class DirectExecutor(val mode: Int) : Executor {
    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> runnable.run()
            else -> runnable.run()
        }
    }
}
