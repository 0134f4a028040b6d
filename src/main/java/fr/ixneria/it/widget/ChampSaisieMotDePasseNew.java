/*
 * Password field of the newer design that hides what is typed and adds no check of its own.
 */
package fr.ixneria.it.widget;


/**
 * Password field of the newer design: the input is hidden.
 */
public class ChampSaisieMotDePasseNew extends ChampSaisieNew {

    public ChampSaisieMotDePasseNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMotDePasseNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
    }
}
