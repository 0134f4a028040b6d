package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for DirectionMessage. newBuilder and the NEW_BUILDER case both create it from the
 * default instance.
 */
public final class DirectionMessageBuilder extends
        com.google.protobuf.x_2<
        DirectionMessage, DirectionMessageBuilder>
        implements com.google.protobuf.a0_2 {
    // Construct using DirectionMessage.newBuilder()
    public DirectionMessageBuilder(GeneratedMessageLite m) {
        super(m);
    }
}
