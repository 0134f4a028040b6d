/*
 * Older-design allowance number field with a numeric keyboard. Its pattern needs one or more
 * digits, so an empty value does not match.
 */
package fr.ixneria.it.widget;


/**
 * Family allowance number field: digits only.
 */
public class ChampSaisieNumeroAllocataire extends ChampSaisie {

    public ChampSaisieNumeroAllocataire(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNumeroAllocataire(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        regex = "[0-9]+";
    }
}
