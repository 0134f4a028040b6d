package app.flow2

import app.flowimpl.NULL_MARKER
import kotlin.jvm.internal.Ref

// Emits the value kept in the holder, then empties the holder.
class ResetHolderLambda(
    val collector: FlowCollector<Any?>,
    val holder: Ref.ObjectRef<Any?>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val value = holder.element
        // NULL_MARKER stands for a real null value, because a null holder means nothing is
        // pending.
        collector.emit(if (value === NULL_MARKER) null else value)
        // Cleared only after emit returns.
        holder.element = null
    }
}
