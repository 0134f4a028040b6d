/*
 * Field for a whole IBAN typed at once: a text keyboard asking for capitals, and a pattern for the
 * whole number.
 */
package fr.ixneria.it.widget;


/**
 * Whole IBAN field: country code, key and account number typed in one go.
 */
public class ChampSaisieIbanComplet extends ChampSaisieNew {

    public ChampSaisieIbanComplet(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieIbanComplet(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Two capitals, two digits, then 10 to 30 capitals, digits or spaces. So "FR" + "76" + a
        // 23-character rest fits, and a lower-case letter does not.
        regex = "[A-Z]{2}[0-9]{2}[0-9A-Z ]{10,30}";
    }

    public void addTextWatcher(android.text.TextWatcher watcher) {
        // Always registers the field as required.
        parametrer(watcher, true);
    }
}
