/*
 * A listener is built per row with that row's position and item. A click rewrites every item's
 * selected flag so that exactly the clicked one is set, records it on the adapter and redraws the
 * list.
 */
package fr.ixneria.it.fragment.demandes.cmuc;

import android.view.View;

import app.form.BeneficiaireItem;
import app.list.SingleChoiceAdapter;

/**
 * Single choice in a beneficiary list: the clicked row becomes the only selected one, and the
 * adapter's selected item and position.
 */
public final class CmucRowClickListener implements View.OnClickListener {
    public final int position;
    public final BeneficiaireItem item;
    public final SingleChoiceAdapter adapter;

    public CmucRowClickListener(int position, BeneficiaireItem item, SingleChoiceAdapter adapter) {
        this.position = position;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < adapter.getCount(); i++) {
            ((BeneficiaireItem) adapter.getItem(i)).selected = i == position;
        }
        adapter.selectedItem = item;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
