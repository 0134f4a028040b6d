/*
 * Adds nothing to ArgsBase; it only passes the item view to the superclass constructor.
 */
package app.base;

import android.view.View;

import app.list.ArgsBase;

public final class ItemViewHolder2 extends ArgsBase {
    public ItemViewHolder2(View view) {
        super(view);
    }
}
