/*
 * Handles each channel result for a collector that keeps only the latest value in holder. An open
 * result overwrites holder, and a close flushes what is left and then stores DONE_MARKER.
 */
package app.flow2

import app.channel.Closed
import app.channel.Failure
import app.channel.Wrapped
import app.flowimpl.DONE_MARKER
import app.flowimpl.NULL_MARKER
import kotlin.jvm.internal.Ref

class ResultDispatcher(
    val collector: FlowCollector<Any?>,
    val holder: Ref.ObjectRef<Any?>,
) : suspend (Wrapped) -> Unit {

    override suspend fun invoke(wrapped: Wrapped) {
        val result = wrapped.value
        // A failed close throws its cause first, so the pending value is not emitted and holder is
        // not marked done.
        if (result is Closed) {
            (result as? Failure)?.cause?.let { throw it }

            // On close the last pending value is still delivered before marking the end.
            val h2 = holder.element
            if (h2 != null) {
                collector.emit(
                    if (h2 === NULL_MARKER) null else h2
                )
            }
            holder.element = DONE_MARKER
        } else {
            holder.element = result
        }
    }
}
