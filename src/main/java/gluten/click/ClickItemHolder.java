/*
 * Plain view holder for the items of a ClickRecycler; it adds nothing to RecyclerView.ViewHolder.
 */
package gluten.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one item of a {@link ClickRecycler}. */
public class ClickItemHolder extends RecyclerView.ViewHolder {
    public ClickItemHolder(View itemView) {
        super(itemView);
    }
}
