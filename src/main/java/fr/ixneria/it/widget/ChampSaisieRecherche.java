/*
 * Older-design search field. The keyboard shows a search action, and setSearchListeners sends that
 * action to a caller's listener and the right icon's click to a search callback.
 */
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
        // Single line so the keyboard offers the search action instead of inserting line breaks.
        editText.setSingleLine(true);
    }

    /** The layout holding the search input: the field itself. */
    public ChampSaisie getInputLayout() {
        return this;
    }

    /** The keyboard's action goes to the listener; the icon beside the field starts the search. */
    public void setSearchListeners(android.widget.TextView.OnEditorActionListener listener, Runnable search) {
        editText.setOnEditorActionListener(listener);
        // Skipped when the layout has no right icon; the keyboard listener is still set.
        if (binding.rightIcon != null) {
            binding.rightIcon.setOnClickListener(view -> search.run());
        }
    }
}
