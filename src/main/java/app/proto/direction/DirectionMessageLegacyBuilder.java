/*
 * Builder for DirectionMessageLegacy whose only declared member is a constructor that passes any
 * GeneratedMessageLite unchanged to its superclass.
 */
package app.proto.direction;

import com.google.protobuf.GeneratedMessageLite;

public final class DirectionMessageLegacyBuilder extends
        com.google.protobuf.x_2<
        DirectionMessageLegacy, DirectionMessageLegacyBuilder>
        implements com.google.protobuf.a0_2 {
    public DirectionMessageLegacyBuilder(GeneratedMessageLite m) {
        super(m);
    }
}
