package app.gluten.listeners;

import Z1.c0_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a group header and its nested list; DateGroupAdapter sets both fields right after
 * construction.
 */
public final class DateGroupViewHolder extends c0_2
{
    public TextView dateView;
    public RecyclerView productsList;

    public DateGroupViewHolder(View listitemView)
    {
        super(listitemView);
    }

}
