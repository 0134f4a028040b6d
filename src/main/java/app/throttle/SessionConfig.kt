/*
 * Throttles posting to a Handler: a runnable is posted only when more than minIntervalMillis has
 * passed since the last post, and is otherwise dropped.
 */
package app.throttle

import android.os.Handler
import util.ViewUtils

class SessionConfig(
    val clock: ViewUtils,
    val handler: Handler,
    minIntervalMillis: Long
) {
    var lastPostTime: Long = 0
    var minIntervalMillis: Long

    init {
        this.minIntervalMillis = minIntervalMillis
    }

    fun post(runnable: Runnable) {
        val now = clock.currentTimeMillis()
        if (now - lastPostTime > minIntervalMillis) {
            lastPostTime = clock.currentTimeMillis()
            handler.post(runnable)
        }
    }
}
