/*
 * A RecyclerView holder for one menu action row, keeping only the row's view.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the menu action list; its views are looked up when the row is built.
 */
public final class MenuAction extends RecyclerView.ViewHolder {

    public MenuAction(View view) {
        super(view);
    }
}
