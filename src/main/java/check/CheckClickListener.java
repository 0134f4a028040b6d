/*
 * Click listener for the tick of a gluten product row. Each click builds a fresh
 * ProduitClickListener of kind 1 for the same adapter and position and passes it the clicked view.
 * The tick therefore follows exactly the path of that listener.
 */
package check;

import android.view.View;

import app.gluten.listeners.ProduitClickListener;
import app.host.GlutenProductAdapter;

/**
 * Tick of a gluten product line: opens the editing of the price paid for that line, as the
 * line's edit action does.
 */
public final class CheckClickListener implements View.OnClickListener {
    public final GlutenProductAdapter adapter;
    public final int position;
    public final View row;
    public final int kind;

    public CheckClickListener(GlutenProductAdapter adapter, int position, View row, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ProduitClickListener(adapter, position, 1).onClick(view);
    }
}
