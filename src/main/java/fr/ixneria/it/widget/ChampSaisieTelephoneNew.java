/*
 * Newer-design phone field with the same ten-digit pattern, tracking in numberEntered whether any
 * text is present.
 */
package fr.ixneria.it.widget;


/**
 * Phone number field, newer design: ten digits starting with 0.
 */
public class ChampSaisieTelephoneNew extends ChampSaisieNew {
    public boolean numberEntered;

    public ChampSaisieTelephoneNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieTelephoneNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        regex = "0[1-9][0-9]{8}";
    }

    public void configurePhone(String hint, android.text.TextWatcher watcher, boolean required) {
        parametrer(hint, watcher, required);
    }

    @Override
    public void onSaisieChanged() {
        super.onSaisieChanged();
        // Set after the base handling, so the flag matches the text at the end of each change,
        // including changes made through refreshFields.
        numberEntered = !getSaisie().isEmpty();
    }
}
