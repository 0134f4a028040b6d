/*
 * Static helpers only; the private constructor blocks instances.
 */
package text;

/**
 * Small string helpers shared by the adapters, bindings and services.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        // Java concatenation writes null as "null", so concat(null, "x") gives "nullx".
        return first + second;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    /** The prefix followed by the number, e.g. "Page " and 2 give "Page 2". */
    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static boolean isEmpty(CharSequence value) {
        // Null and zero-length values count as empty, while a string of spaces does not.
        return value == null || value.length() == 0;
    }

    /** Appends the value and the closing character, and returns the whole text. */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        // The builder is changed in place, so the caller's builder holds the appended text too.
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /** Rows whose item class no longer exists: any item reaching them is refused. */
    public static void failCast(Object item) {
        // Always throws; the message names the item's class, or reads "null item" when there is no
        // item.
        throw new ClassCastException(item == null ? "null item" : item.getClass().getName());
    }

    /** Same refusal for the rows of the tutorial pager whose item class no longer exists. */
    public static void checkItem(Object item) {
        failCast(item);
    }
}
