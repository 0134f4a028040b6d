/*
 * A protobuf enum with only its default value; UNRECOGNIZED (-1) is the protobuf convention for
 * wire numbers that no constant names.
 */
package app.proto.direction;

import com.google.protobuf.Internal;

/** Direction of a DirectionMessage (proto3 enum; only the default value is named by the code). */
public enum Direction implements Internal.EnumLite {
    DIRECTION_UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
