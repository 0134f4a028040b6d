/*
 * Single-method interface, so a Java lambda can implement it, and its value is untyped.
 */
package callback;

/**
 * Receives the value that a background job computed, on the thread the job posts it to.
 */
public interface ResultCallback {
    void onResult(Object value);
}
