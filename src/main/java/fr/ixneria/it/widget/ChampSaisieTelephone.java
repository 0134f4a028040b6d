/*
 * Older-design phone field with a phone keyboard and a pattern of ten digits, the first being 0
 * and the second 1 to 9. For example "0612345678" matches and "0012345678" does not.
 */
package fr.ixneria.it.widget;


/**
 * Phone number field: ten digits starting with 0; a confirmation field must equal the first one.
 */
public class ChampSaisieTelephone extends ChampSaisie {

    public ChampSaisieTelephone(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieTelephone(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
        regex = "0[1-9][0-9]{8}";
    }

    /** Hint, watcher, required flag, and whether this field confirms the one set as reference. */
    public void setupPhone(String hint, android.text.TextWatcher watcher, boolean required, Boolean confirmation) {
        parametrer(hint, watcher, required);
        // Unless confirmation is true, any reference set earlier is dropped, so the field is
        // validated on its own rather than against another field.
        if (confirmation == null || !confirmation) {
            mChampReference = null;
        }
    }
}
