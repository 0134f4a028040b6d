/*
 * Handles taps on SingleChoiceAdapter rows, in the mode given to the constructor. Mode 0 toggles
 * the tapped item; any other value applies the tapped item's new state to every row. Both modes
 * record the item as the adapter's selectedItem. Both then call notifyDataSetChanged so the list
 * redraws from the changed flags.
 */
package app.list;

import android.view.View;

import app.form.BeneficiaireItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final SingleChoiceAdapter adapter;
    public final BeneficiaireItem item;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SingleChoiceAdapter singleChoiceAdapter = this.adapter;
                BeneficiaireItem beneficiaireItem = this.item;
                beneficiaireItem.selected = !beneficiaireItem.selected;
                singleChoiceAdapter.selectedItem = beneficiaireItem;
                ((BeneficiaireItem) singleChoiceAdapter.getItem(0)).selected = true;
                singleChoiceAdapter.notifyDataSetChanged();
                return;
            default:
                SingleChoiceAdapter allRowAdapter = this.adapter;
                BeneficiaireItem allRowItem = this.item;
                allRowAdapter.selectedItem = allRowItem;
                // The flag is flipped first and then copied to every row. The all-row is one of
                // the items, so a newly selected all-row selects every row, and a newly cleared
                // one clears them all.
                allRowItem.selected = !allRowItem.selected;
                for (int i = 0; i < allRowAdapter.getCount(); i++) {
                    boolean selected = allRowItem.selected;
                    int index = 0;
                    while (true) {
                        if (index >= allRowAdapter.getCount()) {
                            allRowAdapter.notifyDataSetChanged();
                            break;
                        }
                        if (index != -1) {
                            ((BeneficiaireItem) allRowAdapter.getItem(index)).selected = selected;
                        }
                        index++;
                    }
                }
                return;
        }
    }

    public ItemClickListener(int i, BeneficiaireItem beneficiaireItem, SingleChoiceAdapter singleChoiceAdapter) {
        this.type = i;
        this.adapter = singleChoiceAdapter;
        this.item = beneficiaireItem;
    }
}
