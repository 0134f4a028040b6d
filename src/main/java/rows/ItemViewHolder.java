/*
 * The constructor leaves the three text views null, so whoever creates the holder assigns them
 * before use.
 */
package rows;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a beneficiary list: name, IBAN and reference.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView ibanView;
    public TextView referenceView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
