/*
 * Older-design name field whose pattern allows letters of any script, spaces, hyphens and
 * apostrophes. The star lets an empty value match, and a single digit makes the value fail.
 */
package fr.ixneria.it.widget;


/**
 * Name field: letters, spaces, hyphens and apostrophes.
 */
public class ChampSaisieNom extends ChampSaisie {

    public ChampSaisieNom(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNom(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        regex = "[\\p{L} '\\-]*";
    }
}
