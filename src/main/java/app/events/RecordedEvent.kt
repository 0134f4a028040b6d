/*
 * Base type for recorded data that each subclass turns into a protobuf message.
 */
package app.events

import com.google.protobuf.MessageLite

/** A recorded series that is sent as the proto message that build makes. */
abstract class RecordedEvent {
    abstract fun build(): MessageLite
}
