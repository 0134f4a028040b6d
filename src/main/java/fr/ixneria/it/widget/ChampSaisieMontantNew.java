/*
 * Euro amount field that attaches an AmountTextWatcher at build time, with a comma as decimal
 * separator. setupCurrency swaps it for one using the device language's separator. normalizeAmount
 * turns the displayed amount into plain text with a dot decimal point and refuses malformed or
 * over-long values. getSaisieSansSuffixe applies it to the current input.
 */
package fr.ixneria.it.widget;


/**
 * Amount field in euros, newer design.
 */
public class ChampSaisieMontantNew extends ChampSaisieNew {

    public ChampSaisieMontantNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMontantNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Field initializers run once super() returns, so amountWatcher already exists here even
        // though it is declared below.
        editText.addTextChangedListener(amountWatcher);
    }

    /**
     * Uses a comma by default, until setupCurrency picks the separator from the language.
     */
    private AmountTextWatcher amountWatcher = new AmountTextWatcher(editText, this, new kotlin.jvm.internal.Ref.ObjectRef<>(), ",");

    /** Formats the amount with the decimal separator of the context's language. */
    public void setupCurrency(android.content.Context context) {
        // The old watcher must be removed first, or both would format the same text.
        editText.removeTextChangedListener(amountWatcher);
        String separator = String.valueOf(java.text.DecimalFormatSymbols.getInstance(
                context.getResources().getConfiguration().getLocales().get(0)).getDecimalSeparator());
        amountWatcher = new AmountTextWatcher(editText, this, new kotlin.jvm.internal.Ref.ObjectRef<>(), separator);
        editText.addTextChangedListener(amountWatcher);
    }

    /** The amount typed in without the euro sign nor spaces, with a dot as decimal separator. */
    public String getSaisieSansSuffixe() {
        // With no previous text, a refused value is returned as it is, not replaced.
        return normalizeAmount(this, getSaisie(), null, ",");
    }

    /**
     * The amount typed in, without spaces and with a dot as decimal separator. A text with more
     * than one separator or more than two decimals is refused: the previous text is kept.
     */
    public static String normalizeAmount(ChampSaisieMontantNew field, String text, String previous, String decimalSeparator) {
        if (text == null) {
            return "";
        }
        // Example: "1 234,56 €" loses the euro sign and spaces, becoming "1234,56", then
        // "1234.56". Commas are also turned to dots whatever the separator.
        String value = text.replace("\u20ac", "").replaceAll("\\s", "").replace(decimalSeparator, ".").replace(',', '.');
        int dot = value.indexOf('.');
        // Refused when a second dot follows, or when more than two characters follow the dot.
        // "12.345" has its dot at 2 in a length of 6, so 6 - 2 = 4 > 3 and it is refused. "12.34"
        // gives 3 and passes.
        boolean refused = dot >= 0 && (value.indexOf('.', dot + 1) >= 0 || value.length() - dot > 3);
        // Also refused when longer than the field's maximum size, checked only when a field is
        // given and that size is positive.
        if (!refused && field != null && field.mTailleMaxSaisie > 0 && value.length() > field.mTailleMaxSaisie) {
            refused = true;
        }
        // A refused value gives back previous when there is one. Otherwise the normalized text is
        // returned anyway.
        return refused && previous != null ? previous : value;
    }

    public void setHintAndFilter(String hint, android.text.InputFilter filter) {
        editText.setHint(hint);
        // Replaces any filters already on the input with this one.
        editText.setFilters(new android.text.InputFilter[]{filter});
    }

    public void setPlaceholderTextAppearance(int style) {
        if (labelView != null) {
            labelView.setTextAppearance(style);
        }
    }
}
