/*
 * Adapts a receive channel into a Flow. Each collect call forwards every value it receives to the
 * collector until the channel closes or collection stops.
 */
package app.flow2

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The values sent on [channel], as a flow. With mode 1 the collector consumes the channel, which
 * is cancelled when collection ends; otherwise the channel stays open for later collectors.
 */
class ActionQueue(
    private val channel: ReceiveChannel<Any?>,
    private val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any mode other than 1, such as 0 or 2, keeps the channel open.
        collector.emitAll(if (mode == 1) channel.consumeAsFlow() else channel.receiveAsFlow())
    }
}
