/*
 * Street number field that adds nothing to the newer base field: it uses that field's layout,
 * validation and error display as they are.
 */
package fr.ixneria.it.widget;


/**
 * Street number field.
 */
public class ChampSaisieNumeroRue extends ChampSaisieNew {

    public ChampSaisieNumeroRue(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieNumeroRue(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
