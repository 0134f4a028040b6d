/*
 * Records a session start with its time, its reason and whether the session was restored. toProto
 * converts it into a FieldClickListener that holds a SessionStartMessage.
 */
package app.event

import proto.FieldClickListener
import proto.InfoClickListener
import proto.SessionStartMessage
import recording.RecordedEvent

class SessionStartEvent(timestamp: Long, val reason: StartReason, val restored: Boolean) :
    RecordedEvent(timestamp) {
    override fun toProto(): FieldClickListener {
        val eventBuilder = FieldClickListener.newBuilder()
        val startBuilder = SessionStartMessage.newBuilder()
        startBuilder.d()
        SessionStartMessage.setTimestamp(startBuilder.b as SessionStartMessage, timestamp)
        // Each StartReason maps one-to-one to its InfoClickListener value, and the when covers
        // both REGULAR and FORCED.
        val startReason = when (reason) {
            StartReason.REGULAR -> {
                InfoClickListener.START_REASON_REGULAR
            }

            StartReason.FORCED -> {
                InfoClickListener.START_REASON_FORCED
            }
        }
        // Reason and restored are each preceded by their own d() call on the same builder, the
        // same pattern used before setting the timestamp.
        startBuilder.d()
        SessionStartMessage.setReason(startBuilder.b as SessionStartMessage, startReason)
        startBuilder.d()
        SessionStartMessage.setRestored(startBuilder.b as SessionStartMessage, restored)
        val startMessage = startBuilder.a() as SessionStartMessage
        eventBuilder.d()
        FieldClickListener.setSessionStart(eventBuilder.b as FieldClickListener, startMessage)
        return eventBuilder.a() as FieldClickListener
    }

    /**
     * Builds the message anew on each call and prints it, so every toString repeats the full
     * conversion.
     */
    override fun toString(): String {
        return toProto().toString()
    }
}
