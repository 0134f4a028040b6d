package app.context

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation

/**
 * Keeps the last value saved (a simulation, its bulletins or its help-file state) for each reader:
 * every read of [channel] gets a channel of its own holding that value, so a reader that consumes
 * it leaves it for the next one.
 */
class SimulationGateway : CheckedChangeListener {
    @Volatile private var saved = false
    @Volatile private var last: Any? = null

    val channel: ReceiveChannel<Any?>
        get() = Channel<Any?>(Channel.CONFLATED).also { if (saved) it.trySend(last) }

    suspend fun save(value: Any?) {
        last = value
        saved = true
    }

    override fun handle(continuation: Continuation<*>, value: Any?): Any? {
        last = value
        saved = true
        return Unit
    }
}
