/*
 * Postal code field using the digit keyboard, checked against a pattern of exactly five digits.
 */
package fr.ixneria.it.widget;


/**
 * Postal code field: five digits.
 */
public class ChampSaisieCodePostal extends ChampSaisie {

    public ChampSaisieCodePostal(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCodePostal(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Four or six digits do not fit this pattern.
        regex = "[0-9]{5}";
    }
}
