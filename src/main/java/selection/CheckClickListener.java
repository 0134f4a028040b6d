/*
 * Rewrites the selection state on the adapter's items, then redraws the list.
 */
package selection;

import android.view.View;

import app.form.BeneficiaireItem;
import app.list.ChoiceListAdapter;

/**
 * Single choice in a beneficiary list: the clicked row becomes the only selected one.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final ChoiceListAdapter adapter;
    public final int position;
    public final BeneficiaireItem item;

    public CheckClickListener(ChoiceListAdapter adapter, int position, BeneficiaireItem item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Every row's flag is rewritten, so position 2 of 4 selects row 2 and clears rows 0, 1 and
        // 3. Every item must be a BeneficiaireItem or the cast throws.
        for (int i = 0; i < adapter.getCount(); i++) {
            ((BeneficiaireItem) adapter.getItem(i)).selected = i == position;
        }
        adapter.selectedItem = item;
        // Redraws every row, because any of them may have lost its selection.
        adapter.notifyDataSetChanged();
    }
}
