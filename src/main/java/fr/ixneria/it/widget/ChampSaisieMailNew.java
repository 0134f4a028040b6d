/*
 * E-mail field of the newer design, with the e-mail keyboard and Android's e-mail address pattern
 * as its check.
 */
package fr.ixneria.it.widget;


/**
 * E-mail field, newer design: valid when it looks like an e-mail address.
 */
public class ChampSaisieMailNew extends ChampSaisieNew {

    public ChampSaisieMailNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMailNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        regex = android.util.Patterns.EMAIL_ADDRESS.pattern();
    }
}
