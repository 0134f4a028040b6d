package app.flow2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Tag picks the behaviour: 0 emits data once, 1 runs data as a block given a collector, any other
 * tag runs data with its own scope and the collector.
 */
class InfoRequest(
    val tag: Int,
    val data: Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (tag) {
            0 -> collector.emit(data)
            1 -> {
                // The block emits through a collector bound to the caller's context.
                flow(data as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            }
            else -> {
                // data must have the function type its tag expects, or collecting fails with a
                // ClassCastException.
                val block = data as suspend (CoroutineScope, FlowCollector<Any?>) -> Unit
                // Runs the block in its own child scope without redispatching.
                coroutineScope { block(this, collector) }
            }
        }
    }
}
