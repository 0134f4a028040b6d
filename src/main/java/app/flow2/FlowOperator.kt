/*
 * Applies one of four operators to an upstream flow, chosen by the integer tag, with transform
 * cast to whatever function or object type that tag expects. A mismatched transform fails with a
 * cast error only when collect runs.
 */
package app.flow2

import app.mapping.MappedFlow
import app.mapping.Mapping
import app.mapping.MappingCollector
import app.steps.StepTransform

class FlowOperator(
    val flow2: Flow<Any?>,
    val transform: Any?,
    val tag: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (tag) {
            0 -> {
                // An error thrown upstream is handed to the transform instead of being rethrown
                val error = collectCatching(flow2, collector)
                if (error != null) {
                    (transform as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, error)
                }
            }
            1 -> flow2.collect(ForwardingCollector(1, collector, transform as suspend (Any?) -> Unit))
            // Only tag 2 casts the upstream itself, so it needs a MappedFlow. Every tag other than
            // 0, 1 and 2 takes the last branch.
            2 -> (flow2 as MappedFlow).collect(MappingCollector(collector, transform as Mapping, 1))
            else -> flow2.collect(ForwardingCollector(2, collector, transform as StepTransform))
        }
    }
}
