/*
 * Wraps a suspending receiver block as a continuation bound to a given context, so resuming this
 * object starts the block. The first resume invokes the block with the builder, and the second
 * returns the block's final result. label enforces that two-step order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class ContextCoroutine<TReturn, TBuilder : Any>(
    completion: Continuation<TReturn>,
    context: CoroutineContext,
    private val block: suspend TBuilder.() -> TReturn,
    private val builder: TBuilder,
) : ContinuationImpl(completion as Continuation<Any?>, context) {

    // 0: not started yet, 1: block started and suspended, 2: completed.
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed to the first resume before the block runs.
                result.getOrThrow()
                (block as Function2<TBuilder, Continuation<TReturn>, Any?>).invoke(builder, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
