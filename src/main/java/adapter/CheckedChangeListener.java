/*
 * A RecyclerView holder for one introduction menu row; it keeps only the row's view.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of the introduction menu list; its views are looked up when the row is built.
 */
public final class CheckedChangeListener extends RecyclerView.ViewHolder {

    public CheckedChangeListener(View view) {
        super(view);
    }
}
