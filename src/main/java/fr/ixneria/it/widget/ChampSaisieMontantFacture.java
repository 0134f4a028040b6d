/*
 * Invoice amount field that adds aliases over ChampSaisieMontantNew: two names for registering a
 * watcher, one for hint and filter, and one to colour the label.
 */
package fr.ixneria.it.widget;


/**
 * Amount of an invoice, with its label colour and watcher set by the screen.
 */
public class ChampSaisieMontantFacture extends ChampSaisieMontantNew {

    public ChampSaisieMontantFacture(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieMontantFacture(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOn(android.text.TextWatcher watcher, boolean required) {
        // Same call as setTextWatcher below.
        parametrer(watcher, required);
    }

    public void setTextWatcher(android.text.TextWatcher watcher, boolean required) {
        parametrer(watcher, required);
    }

    public void configure(String hint, android.text.InputFilter filter) {
        // Replaces every existing input filter with this single one.
        setHintAndFilter(hint, filter);
    }

    public void setLabelColor(int color) {
        // labelView may be absent, in which case nothing changes.
        if (labelView != null) {
            labelView.setTextColor(color);
        }
    }
}
