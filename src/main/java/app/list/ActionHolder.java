/*
 * The constructor only hands the row to ViewHolder, so both text views stay null until the caller
 * assigns them.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of an action row: a label and the action's text; the fields are assigned by the caller.
 */
public final class ActionHolder extends RecyclerView.ViewHolder {

    public TextView labelView;
    public TextView actionView;

    public ActionHolder(View v) {
        super(v);
    }
}
