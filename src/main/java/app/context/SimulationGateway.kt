package app.context

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.Continuation

/**
 * Keeps the last value saved (a simulation, its bulletins or its help-file state) for whoever
 * reads [channel] next.
 */
class SimulationGateway : CheckedChangeListener {
    private val values = Channel<Any?>(Channel.CONFLATED)

    val channel: ReceiveChannel<Any?> get() = values

    suspend fun save(value: Any?) = values.send(value)

    override fun handle(continuation: Continuation<*>, value: Any?): Any? = values.trySend(value)
}
