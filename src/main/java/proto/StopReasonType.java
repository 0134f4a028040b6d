package proto;

import com.google.protobuf.Internal;

/** Reason carried by a session stop message. */
public enum StopReasonType implements Internal.EnumLite {
    STOP_REASON_UNSPECIFIED(0),
    STOP_REASON_STORAGE_EXCEEDED(1),
    UNRECOGNIZED(-1);

    private final int value;

    StopReasonType(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
