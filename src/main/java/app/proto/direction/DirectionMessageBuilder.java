/*
 * Protobuf-lite builder for DirectionMessage. Its NEW_BUILDER case creates one from the default
 * instance, and all other behavior is inherited from GeneratedMessageLite.Builder.
 */
package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

public final class DirectionMessageBuilder extends
        GeneratedMessageLite.Builder<
        DirectionMessage, DirectionMessageBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using DirectionMessage.newBuilder()
    public DirectionMessageBuilder(DirectionMessage m) {
        super(m);
    }
}
