/*
 * A single-method source that returns a value on demand as Object.
 */
package app.provider;

public interface ValueProvider {
    Object provide();
}
