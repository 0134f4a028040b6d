/*
 * Older-design field for a 13-character social security number. It sets an upper-case text
 * keyboard, a length cap and the pattern the number must match, plus the message that
 * showDefaultError displays.
 */
package fr.ixneria.it.widget;


/**
 * Social security number (NIR) field: 13 characters, the department part may hold A or B (Corsica).
 */
public class ChampSaisieNir extends ChampSaisie {

    public ChampSaisieNir(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNir(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // A digit, then 12 characters that are each a digit, A or B. For example "1234567890123"
        // matches, and an A or B is accepted in any of those 12 places.
        regex = "[0-9][0-9AB]{12}";
        // Stops typing past 13 characters; setFilters replaces any filters set before.
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(13)});
        errorMessage = context.getString(fr.ixneria.it.R.string.nir_incorrect);
    }

    public ChampSaisie mChampDateRattache;

    /** The birth date field checked together with this number. */
    public void setMChampDateRattache(ChampSaisie champ) {
        mChampDateRattache = champ;
    }

    public void showDefaultError() {
        showError(true, errorMessage);
    }
}
