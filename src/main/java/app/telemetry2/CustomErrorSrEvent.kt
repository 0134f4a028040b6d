/*
 * Wraps CustomErrorData as a recorded event, copying its type at construction and converting it to
 * a ClientEvent protobuf.
 */
package app.telemetry2

import events.CustomErrorData
import proto.ClientEvent
import proto.CustomErrorDetails
import recording.RecordedEvent

data class CustomErrorSrEvent(val event: CustomErrorData) : RecordedEvent() {

    init {
        type = event.type
    }

    /**
     * A null name, message or timestamp becomes an empty string or 0, because protobuf setters
     * reject null.
     */
    override fun toProto() = ClientEvent.newBuilder()
        .setCustomError(
            CustomErrorDetails.newBuilder()
                .setName(event.errorName ?: "")
                .setMessage(event.errorMessage ?: "")
                .setTimestamp(event.timestamp ?: 0L)
                .putAllCustomAttributes(event.attributes)
                .setType(event.type)
        )
        .build()
}
