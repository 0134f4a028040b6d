/*
 * Caches the views of one payment row for RadioListAdapter. withAction records which of its two
 * row layouts was inflated.
 */
package app.list;

import android.view.ViewGroup;
import android.widget.TextView;

public final class CellHolder {
    public ViewGroup container;
    public TextView title;
    public TextView subtitle;
    public TextView status;
    public boolean withAction;
    public TextView action;

    public CellHolder() {
    }
}
