package fr.ixneria.it.widget;


/**
 * Search field: the keyboard search key starts the search.
 */
public class ChampSaisieRecherche extends ChampSaisie {

    public ChampSaisieRecherche(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieRecherche(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        editText.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
    }
}
