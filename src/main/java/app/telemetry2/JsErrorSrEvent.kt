/*
 * Wraps JsErrorData as a recorded event whose type is copied at construction; toProto turns it
 * into a ClientEvent carrying JsErrorDetails.
 */
package app.telemetry2

import events.JsErrorData
import proto.ClientEvent
import proto.JsErrorDetails
import recording.RecordedEvent

data class JsErrorSrEvent(val event: JsErrorData) : RecordedEvent() {

    init {
        type = event.type
    }

    /**
     * Each nullable field falls back to an empty string or zero, because protobuf setters reject
     * null; event.type is passed as it is.
     */
    override fun toProto() = ClientEvent.newBuilder()
        .setJsError(
            JsErrorDetails.newBuilder()
                .setName(event.name ?: "")
                .setMessage(event.message ?: "")
                .setFileName(event.fileName ?: "")
                .setLineNumber(event.lineNumber ?: 0)
                .setColumnNumber(event.columnNumber ?: 0)
                .setStackTrace(event.stackTrace ?: "")
                .setTimestamp(event.timestamp ?: 0L)
                .setType(event.type)
        )
        .build()
}
