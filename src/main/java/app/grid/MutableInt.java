/*
 * Boxes one int that callers change in place; the no-argument constructor leaves it at zero.
 */
package app.grid;

public final class MutableInt {
    public int value;

    public MutableInt(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }

    public MutableInt() {
    }
}
