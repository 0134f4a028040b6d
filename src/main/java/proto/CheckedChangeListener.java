package proto;

import com.google.protobuf.Internal;

/** Transition carried by an app transition message (RessourceType). */
public enum CheckedChangeListener implements Internal.EnumLite {
    TRANSITION_UNSPECIFIED(0),
    TRANSITION_FOREGROUND(1),
    TRANSITION_BACKGROUND(2),
    UNRECOGNIZED(-1);

    private final int value;

    CheckedChangeListener(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        return value;
    }
}
