/*
 * E-mail field checked against Android's e-mail address pattern, with a helper that refreshes the
 * validate button.
 */
package fr.ixneria.it.widget;


/**
 * E-mail field: valid when it looks like an e-mail address (and equals its reference field when it is a confirmation).
 */
public class ChampSaisieMail extends ChampSaisie {

    public ChampSaisieMail(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMail(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Takes the pattern text from android.util.Patterns, so the base checks it as a regular
        // expression.
        regex = android.util.Patterns.EMAIL_ADDRESS.pattern();
    }

    /** Enables the validate button once every required field is filled in. */
    public void activationBtnValider() {
        // Delegates to the base refreshValidateButton.
        refreshValidateButton();
    }
}
