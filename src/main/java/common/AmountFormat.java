package common;

/**
 * Formatting of amounts typed in.
 */
public final class AmountFormat {
    private AmountFormat() {
    }

    /** The amount with its dot decimal separator replaced by the given one. */
    public static String withSeparator(String amount, String separator) {
        return amount.replace(".", separator);
    }
}
