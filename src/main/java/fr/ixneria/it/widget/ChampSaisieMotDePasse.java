/*
 * Hidden-input code field whose check adds one rule to the base: the text must differ from the old
 * code when one is set.
 */
package fr.ixneria.it.widget;


/**
 * Personal code field: the input is hidden, and a new code must differ from the old one.
 */
public class ChampSaisieMotDePasse extends ChampSaisie {

    public ChampSaisieMotDePasse(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMotDePasse(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // Masks each character typed.
        editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
    }

    @Override
    protected boolean checkSaisie() {
        // Example: with old code "1234", typing "1234" fails even if the base check passes. With
        // no old code, only the base decides.
        return super.checkSaisie() && (mAncienMDP == null || !mAncienMDP.equals(getSaisie()));
    }
}
