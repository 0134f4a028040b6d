/*
 * Immutable pair of int bounds compared by value, whose size is end minus start.
 */
package app.grid;

import app.capture.CameraHelpers;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int size() {
        // No ordering is enforced, so start 5 with end 2 gives a size of -3.
        return this.end - this.start;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Interval.class != obj.getClass()) {
            return false;
        }
        Interval interval = (Interval) obj;
        return this.end == interval.end && this.start == interval.start;
    }

    @Override
    public final int hashCode() {
        // Start 2 with end 5 hashes to 2*31+5 = 67, while start 5 with end 2 gives 5*31+2 = 157,
        // so order matters.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.start);
        sb.append(", ");
        return CameraHelpers.appendIntAndString(sb, this.end, "]");
    }
}
