/*
 * Newer-design allowance number field with a numeric keyboard and a digits-only pattern that
 * callers can also test on demand.
 */
package fr.ixneria.it.widget;


/**
 * Family allowance number field, newer design: digits only.
 */
public class ChampSaisieNumeroAllocataireNew extends ChampSaisieNew {

    public ChampSaisieNumeroAllocataireNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNumeroAllocataireNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        regex = "[0-9]+";
    }

    /** True when the number is made of digits only. */
    public boolean isFormatValid() {
        // Reads the live text; "+" needs at least one digit, so an empty field gives false.
        return getSaisie() != null && getSaisie().matches(regex);
    }
}
