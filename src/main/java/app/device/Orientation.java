/*
 * Two orientations, portrait 0 and landscape 1, each returned by getValue.
 */
package app.device;

public enum Orientation {
    PORTRAIT(0),
    LANDSCAPE(1);
    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    public final int getValue() { return this.value; }
}
