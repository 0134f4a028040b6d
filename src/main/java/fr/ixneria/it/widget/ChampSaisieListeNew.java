/*
 * Field whose value is picked from a list instead of typed. A tap on the input or the whole view
 * goes to a caller-supplied listener that opens the list. setValue then shows the chosen label and
 * keeps its id in value. setValidState and bindList tie the field into the base's error display
 * and submit-button logic.
 */
package fr.ixneria.it.widget;


/**
 * Field filled in from a list: a tap opens the list, the input itself takes no typing.
 */
public class ChampSaisieListeNew extends ChampSaisieNew {

    public ChampSaisieListeNew(android.content.Context context) {
        this(context, null);
    }

    public ChampSaisieListeNew(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // No keyboard opens, and with focus off the tap reaches the click listener directly.
        editText.setInputType(android.text.InputType.TYPE_NULL);
        editText.setFocusable(false);
    }

    public void setOnListClickListener(android.view.View.OnClickListener listener) {
        editText.setOnClickListener(listener);
        // Set on both views so a tap anywhere on the field, not just on the text, opens the list.
        setOnClickListener(listener);
    }

    /** The id of the chosen entry, set with its label by setValue. */
    public String value;

    /** Told which entry of the field's list was chosen. */
    public android.widget.AdapterView.OnItemClickListener onItemClickListener;

    /** Shows the chosen entry's label and keeps its id. */
    public void setValue(String id, String label) {
        value = id;
        // The label goes to the display while the id stays in value, so the shown text and the
        // stored value may differ.
        setText(label);
    }

    public void setValidState(boolean isValid) {
        mSaisieOk = isValid;
        valid = isValid;
        // Shows the base errorMessage when invalid and hides it when valid.
        showError(!isValid, errorMessage);
    }

    /** Takes part in the submit button's state, with the listener told of the chosen entry. */
    public void bindList(android.widget.AdapterView.OnItemClickListener listener, android.view.View button, java.util.List<? extends android.view.View> fields) {
        // Stored for the screen to use. Nothing in this class calls it.
        onItemClickListener = listener;
        bindToButton(button, fields);
    }
}
