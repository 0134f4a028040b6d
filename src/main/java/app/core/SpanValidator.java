/*
 * Checks that a span is positive and returns it as a long.
 */
package app.core;

public abstract class SpanValidator {
    public static final long validateSpan(int i) {
        // Zero and negative values go to ArgumentChecks.fail.
        if (!(i > 0)) {
            checks.ArgumentChecks.fail("The span value should be higher than 0");
        }
        return i;
    }
}
