/*
 * Protobuf-lite builder for DirectionMessageAlt. DirectionMessageAlt's NEW_BUILDER case creates it
 * from the default instance, and every other method is inherited from
 * GeneratedMessageLite.Builder.
 */
package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

public final class DirectionMessageAltBuilder extends
        GeneratedMessageLite.Builder<
        DirectionMessageAlt, DirectionMessageAltBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    // Construct using DirectionMessageAlt.newBuilder()
    public DirectionMessageAltBuilder(DirectionMessageAlt m) {
        super(m);
    }
}
