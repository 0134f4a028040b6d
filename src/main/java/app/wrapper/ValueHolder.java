/*
 * Wraps one immutable object reference of any type, which may be null.
 */
package app.wrapper;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value2) {
        this.value = value2;
    }
}
