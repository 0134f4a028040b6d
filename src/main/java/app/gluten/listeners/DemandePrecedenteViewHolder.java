/*
 * Row holder for DemandePrecedenteAdapter; the summary, month and PDF button fields stay null
 * until onCreateViewHolder assigns them.
 */
package app.gluten.listeners;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class DemandePrecedenteViewHolder extends RecyclerView.ViewHolder
{
    public TextView summaryView;
    public TextView monthView;
    public ImageView pdfButton;

    public DemandePrecedenteViewHolder(View listitemView)
    {
        super(listitemView);
    }

}
