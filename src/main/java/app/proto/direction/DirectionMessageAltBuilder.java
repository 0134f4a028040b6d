package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for DirectionMessageAlt. newBuilder and the NEW_BUILDER case both create it from the
 * default instance.
 */
public final class DirectionMessageAltBuilder extends
        com.google.protobuf.x_2<
        DirectionMessageAlt, DirectionMessageAltBuilder>
        implements com.google.protobuf.a0_2 {
    // Construct using DirectionMessageAlt.newBuilder()
    public DirectionMessageAltBuilder(GeneratedMessageLite m) {
        super(m);
    }
}
