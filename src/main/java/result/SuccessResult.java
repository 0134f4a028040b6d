/*
 * Wraps one value; the constructor does not check it, so it may be null.
 */
package result;

/** A call that gave a value. */
public final class SuccessResult implements Result {

    public final Object value;

    public SuccessResult(final Object value) {
        this.value = value;
    }
}
