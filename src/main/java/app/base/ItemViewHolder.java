/*
 * Holds the icon, title, guideline and container of one RecyclerView row; the constructor only
 * passes the view up, so callers assign these fields.
 */
package app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView titleText;
    public Guideline guideline;
    public RelativeLayout container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
