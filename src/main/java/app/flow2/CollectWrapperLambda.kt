package app.flow2

import app.channel.Producer

// Forwards every upstream value into the producer's channel.
class CollectWrapperLambda(
    val flow2: Flow<Any?>,
) : suspend (Producer) -> Unit {

    override suspend fun invoke(producer: Producer) {
        // Returns when the upstream completes. Null values reach the channel as NULL_MARKER.
        flow2.collect(PickerStepAction(0, producer))
    }
}
