/*
 * Handles taps on ChoiceListAdapter rows: mode 0 for a named row in a multi-select list, any other
 * mode for the all-row. Both modes flip the tapped item's flag, store the item as the adapter's
 * selectedItem and call notifyDataSetChanged so getView redraws from the flags. When hasAllRow is
 * set, mode 0 assumes the all-row is item 0.
 */
package app.list;

import android.view.View;

import app.form.BeneficiaireItem;

public final class RowClickListener implements View.OnClickListener {
    public final int type;
    public final ChoiceListAdapter adapter;
    public final BeneficiaireItem item;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ChoiceListAdapter choiceListAdapter = this.adapter;
                // The all-row is cleared first and set again below only when every named row ends
                // up selected. For example, with the all-row and three names of which two are
                // chosen, tapping the third selects all four; tapping any name again clears that
                // name and the all-row.
                if (choiceListAdapter.hasAllRow) {
                    if (((BeneficiaireItem) choiceListAdapter.getItem(0)).selected) {
                        ((BeneficiaireItem) choiceListAdapter.getItem(0)).selected = false;
                    }
                }
                BeneficiaireItem beneficiaireItem = this.item;
                beneficiaireItem.selected = !beneficiaireItem.selected;
                choiceListAdapter.selectedItem = beneficiaireItem;
                if (choiceListAdapter.hasAllRow && !((BeneficiaireItem) choiceListAdapter.getItem(0)).selected) {
                    for (int i = 1; i < choiceListAdapter.getCount(); i++) {
                        if (!((BeneficiaireItem) choiceListAdapter.getItem(i)).selected) {
                            choiceListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // This point is reached when there is no all-row, or when every row from index 1
                // on is selected.
                if (choiceListAdapter.hasAllRow) {
                    ((BeneficiaireItem) choiceListAdapter.getItem(0)).selected = true;
                }
                choiceListAdapter.notifyDataSetChanged();
                return;
            default:
                ChoiceListAdapter allRowAdapter = this.adapter;
                BeneficiaireItem allRowItem = this.item;
                allRowAdapter.selectedItem = allRowItem;
                // Every item, this one included, takes the tapped item's new flag, so one tap
                // selects or clears the whole list.
                allRowItem.selected = !allRowItem.selected;
                for (int i2 = 0; i2 < allRowAdapter.getCount(); i2++) {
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

    public RowClickListener(ChoiceListAdapter choiceListAdapter, BeneficiaireItem beneficiaireItem, int i) {
        this.type = i;
        this.adapter = choiceListAdapter;
        this.item = beneficiaireItem;
    }
}
