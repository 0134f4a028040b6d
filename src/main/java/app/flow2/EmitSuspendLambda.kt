package app.flow2

import app.flowimpl.DiscardingCollector
import app.scope.Scope

// Collects the flow only for its side effects; every value is dropped.
class EmitSuspendLambda(
    val outer: FlowOperator,
) : suspend (Scope) -> Unit {

    /**
     * Suspends until the outer flow completes, and rethrows its errors.
     */
    override suspend fun invoke(scope: Scope) {
        outer.collect(DiscardingCollector)
    }
}
