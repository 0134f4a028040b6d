/*
 * Immutable wrapper around one long, fixed at construction.
 */
package app.state3;

public final class TimeValue {

    public final long value;

    public TimeValue(long value) {
        this.value = value;
    }
}
