/*
 * Newer-design social security number field with its key, 15 characters long. Besides the
 * inherited validation it offers two separate checks against regex. checkStandardFormat tests the
 * live text and stores the answer in isStandardFormat. defineFormat records a string that
 * isFormatValid tests later.
 */
package fr.ixneria.it.widget;


/**
 * Social security number field with its 2-digit key: 15 characters.
 */
public class ChampSaisieNir15New extends ChampSaisieNew {

    public ChampSaisieNir15New(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNir15New(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // A digit then 14 characters from 0-9, A and B, so exactly 15 in all, matching the length
        // filter below.
        regex = "[0-9][0-9AB]{14}";
        editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(15)});
    }

    public ChampSaisie mChampDateRattache;

    /** The birth date field checked together with this number. */
    public void setMChampDateRattache(ChampSaisie champ) {
        mChampDateRattache = champ;
    }

    /** Whether the number has the standard NIR form; set by checkStandardFormat. */
    public boolean isStandardFormat;

    /** The number whose format defineFormat recorded, read by isFormatValid. */
    private String format;

    /** Checks that the number has the standard form: 15 characters, digits (2A/2B for Corsica). */
    public void checkStandardFormat() {
        // A snapshot: the flag keeps this answer until the method is called again after the text
        // changes.
        isStandardFormat = getSaisie() != null && getSaisie().matches(regex);
    }

    public void defineFormat(String saisie) {
        format = saisie;
    }

    public boolean isFormatValid() {
        // Tests the recorded string, not the current text; it is false until defineFormat has been
        // given a non-null value.
        return format != null && format.matches(regex);
    }

    public void showDefaultError() {
        // errorMessage is the inherited one; this class does not set it.
        showError(true, errorMessage);
    }
}
