/*
 * Input field for a second-generation carte Vitale number, accepting letters and digits.
 */
package fr.ixneria.it.widget;


/**
 * Serial number of a second-generation carte Vitale.
 */
public class ChampSaisieCarteVitale2 extends ChampSaisie {

    public ChampSaisieCarteVitale2(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCarteVitale2(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // Needs at least one character. Upper and lower case letters and digits may be mixed.
        regex = "[0-9A-Za-z]+";
    }
}
