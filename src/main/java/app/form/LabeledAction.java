/*
 * Mutable holder of a label, a key and the click handler for that action.
 */
package app.form;

import android.view.View;

public final class LabeledAction {
    public String label;
    public String key;
    public View.OnClickListener onClick;
}
