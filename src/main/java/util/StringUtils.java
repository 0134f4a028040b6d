/*
 * Static helpers with no state: two null guards, one float hash step and one builder append.
 */
package util;

import java.util.Objects;

/**
 * Small static helpers shared by the generated code: null checks on values that are about to be
 * used, a hash step for float fields, and wrapping a value in a string builder.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Fails with a NullPointerException when the value is null. */
    public static void verify(Object value) {
        Objects.requireNonNull(value);
    }

    /** Fails with a NullPointerException when the listener is null. */
    public static void consume(Object listener) {
        Objects.requireNonNull(listener);
    }

    /** One step of a field-by-field hash: (hash + bits of value) * multiplier. */
    public static int hashFloat(int hash, float value, int multiplier) {
        // Overflow wraps silently. Example: hash 1, value 0.0f and multiplier 31 give (1 + 0) * 31
        // = 31, while -0.0f has other bits and so hashes differently.
        return (hash + Float.floatToIntBits(value)) * multiplier;
    }

    /** Appends the value and then the closing character. */
    public static StringBuilder appendWrapped(StringBuilder builder, Object value, char close) {
        // A null value appends the text null.
        builder.append(value);
        builder.append(close);
        return builder;
    }
}
