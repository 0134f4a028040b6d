/*
 * Input field for a first-generation carte Vitale number that brings up the digit keyboard and
 * sets its check pattern to 8 to 10 digits.
 */
package fr.ixneria.it.widget;


/**
 * Serial number of a first-generation carte Vitale.
 */
public class ChampSaisieCarteVitale1 extends ChampSaisie {

    public ChampSaisieCarteVitale1(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieCarteVitale1(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        // The pattern is digits only, so a space or a letter typed in does not fit it.
        regex = "[0-9]{8,10}";
    }
}
