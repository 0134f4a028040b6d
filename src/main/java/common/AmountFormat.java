/*
 * Static helper, not meant to be instantiated, that formats typed amounts for display.
 */
package common;

/**
 * Formatting of amounts typed in.
 */
public final class AmountFormat {
    private AmountFormat() {
    }

    /** The euro sign shown after an amount. */
    public static final String SUFFIXE = " \u20ac";

    /** The amount as shown: its dot decimal separator replaced by the given one, then the euro sign. */
    public static String withSeparator(String amount, String separator) {
        // Every dot is replaced, so 12.50 with a comma separator gives 12,50 followed by the euro
        // sign.
        return amount.replace(".", separator) + SUFFIXE;
    }
}
