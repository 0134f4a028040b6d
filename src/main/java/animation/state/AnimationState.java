/*
 * Holds an animation's start time and whether its telemetry has been sent, with value equality
 * over both fields. The start time is fixed at construction, but the sent flag is public and
 * mutable, so changing it changes what equals and hashCode return.
 */
package animation.state;

import text.StringUtils;

public final class AnimationState {
    public final long startedAt;
    public boolean hasTelemetryBeenSent;

    public AnimationState(long startedAt) {
        this.startedAt = startedAt;
        hasTelemetryBeenSent = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationState)) {
            return false;
        }
        AnimationState other2 = (AnimationState) other;
        long otherStartedAt = other2.startedAt;
        if (this.startedAt != otherStartedAt) {
            return false;
        }
        return this.hasTelemetryBeenSent == other2.hasTelemetryBeenSent;
    }

    @Override
    public final int hashCode() {
        // The long is folded into an int by XORing its two halves. For example, startedAt 5 with
        // the flag true gives (5 ^ 0) * 31 + 1 = 156.
        return ((int) (this.startedAt ^ (this.startedAt >>> 32))) * 31 + (this.hasTelemetryBeenSent ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AnimationState(startedAt=");
        builder.append(this.startedAt);
        builder.append(", hasTelemetryBeenSent=");
        return StringUtils.appendAndClose(builder, this.hasTelemetryBeenSent, ')');
    }
}
