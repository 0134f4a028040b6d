/*
 * Newer-design name field with the same letter, space, hyphen and apostrophe pattern, plus its own
 * error message.
 */
package fr.ixneria.it.widget;


/**
 * Name field, newer design: letters, spaces, hyphens and apostrophes.
 */
public class ChampSaisieNomNew extends ChampSaisieNew {

    public ChampSaisieNomNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNomNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        regex = "[\\p{L} '\\-]*";
        errorMessage = context.getString(fr.ixneria.it.R.string.champ_nom_erreur);
    }

    /** Lets the field take accented letters, spaces, hyphens and apostrophes. */
    public void allowDiacritic(android.content.Context context) {
        // Sets the very pattern the constructor already set; the context argument is not used.
        regex = "[\\p{L} '\\-]*";
    }

    /** Sets the field up for a name: accented letters, spaces, hyphens and apostrophes. */
    public void initInput(android.content.Context context) {
        // Only delegates to allowDiacritic.
        allowDiacritic(context);
    }
}
