/*
 * Gives each recorded event a timestamp, zero by default, and a protobuf form.
 */
package recording

import com.google.protobuf.MessageLite

/** An event of the session record, sent as the proto message that toProto builds. */
abstract class RecordedEvent(val timestamp: Long = 0L) {
    abstract fun toProto(): MessageLite
}
