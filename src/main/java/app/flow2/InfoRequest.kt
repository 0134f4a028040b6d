package app.flow2

import app.flowimpl.InjectedCollector
import app.flowimpl.ScopedCoroutine
import app.scope.Scope
import app.text.runUndispatched
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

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
                // The block emits through a collector bound to the caller's context,
                // which is released once the block is done, whether it failed or not.
                val collector2 = InjectedCollector(collector, coroutineContext)
                try {
                    (data as suspend (FlowCollector<Any?>) -> Unit).invoke(collector2)
                } finally {
                    collector2.release()
                }
            }
            else -> {
                // data must have the function type its tag expects, or collecting fails with a
                // ClassCastException.
                val block = data as suspend (Scope, FlowCollector<Any?>) -> Unit
                // Runs the block in its own child scope without redispatching.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = ScopedCoroutine(continuation, continuation.context)
                    runUndispatched(scope, scope) { block(this, collector) }
                }
            }
        }
    }
}
