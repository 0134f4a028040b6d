/*
 * Confirmation code field that brings up the digit keyboard and adds no check pattern of its own.
 */
package fr.ixneria.it.widget;


/**
 * Confirmation code field of the bank details change: digits only.
 */
public class ChampSaisieCodeCoordBancaire extends ChampSaisie {

    public ChampSaisieCodeCoordBancaire(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCodeCoordBancaire(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // Only the keyboard is restricted here; any pattern comes from the ChampSaisie base.
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
    }
}
