/*
 * Row holder for DateGroupAdapter; both view fields stay null until onCreateViewHolder assigns
 * them after construction.
 */
package app.gluten.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DateGroupViewHolder extends RecyclerView.ViewHolder
{
    public TextView dateView;
    public RecyclerView productsList;

    public DateGroupViewHolder(View listitemView)
    {
        super(listitemView);
    }

}
