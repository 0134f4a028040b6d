/*
 * Runs the same two-step state machine as ContextCoroutine, but it is built on
 * RestrictedContinuationImpl, which takes no context argument. The first resume invokes the block
 * with the builder, and the second returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
internal class UncheckedCoroutine<TReturn, TBuilder : Any>(
    private val block: suspend TBuilder.() -> TReturn,
    builder: TBuilder,
    completion: Continuation<TReturn>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {

    // 0: not started yet, 1: block started and suspended, 2: completed.
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<TBuilder, Continuation<TReturn>, Any?>).invoke(builder, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }

    /**
     * Declared after invokeSuspend but set in the constructor, before any resume can read it.
     */
    private val builder: TBuilder = builder
}
