/*
 * Doctor identifier field using the digit keyboard, with a pattern of exactly eleven digits.
 */
package fr.ixneria.it.widget;


/**
 * Doctor identifier (RPPS) field: eleven digits.
 */
public class ChampSaisieIdentifiantMedecin extends ChampSaisieNew {

    public ChampSaisieIdentifiantMedecin(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieIdentifiantMedecin(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // Ten or twelve digits do not fit.
        regex = "[0-9]{11}";
    }
}
