/*
 * A digit key listener that also limits how many characters may follow the decimal point, using
 * maxDecimals.
 */
package fr.ixneria.it.tools;

public final class DecimalKeyListener extends android.text.method.DigitsKeyListener {
    public int maxDecimals;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
        // If the parent filter changed the input, the checks below run on its output instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        if (len == 0) {
            return source;
        }

        int dlen = dest.length();

        // If the field already has a dot before the cursor, the result is accepted only when the
        // count after the dot fits. With "12.3" and one typed digit, 4-3+1=2 passes for
        // maxDecimals 2; "12.34" gives 3 and is rejected.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return dlen - (i + 1) + len <= this.maxDecimals ? new android.text.SpannableStringBuilder(source, start, end) : "";
            }
        }

        // A pasted dot is accepted only if its trailing characters plus the text after dend fit in
        // maxDecimals.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                if (end - (i + 1) + (dlen - dend) <= this.maxDecimals) {
                    break;
                }

                return "";
            }
        }

        return new android.text.SpannableStringBuilder(source, start, end);
    }

    public DecimalKeyListener(boolean sign, boolean decimal) {
        super(sign, decimal);
    }
}
