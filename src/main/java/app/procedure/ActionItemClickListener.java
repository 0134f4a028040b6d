/*
 * Forwards list taps by position to each entry's own click listener.
 */
package app.procedure;

import android.view.View;

import java.util.List;

import app.adapter.OnItemClickListener;
import app.form.ActionItemData;

/**
 * Hands a tapped row of the procedure list to the click listener of the entry at the same position.
 */
public final class ActionItemClickListener implements OnItemClickListener {

    public final List<ActionItemData> items;

    public ActionItemClickListener(List<ActionItemData> items) {
        // The list is kept by reference, so entries added or removed later are seen by later taps;
        // an index outside it throws.
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int index) {
        this.items.get(index).clickListener.onClick(view);
    }
}
