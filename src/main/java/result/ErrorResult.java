/*
 * A stateless singleton; the private constructor keeps INSTANCE the only one.
 */
package result;

/** A call that failed. */
public final class ErrorResult implements Result {

    public static final ErrorResult INSTANCE = new ErrorResult();

    private ErrorResult() {
    }
}
