/*
 * A stateless singleton; the private constructor keeps INSTANCE the only one.
 */
package result;

/** A call that gave no value. */
public final class EmptyResult implements Result {

    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
