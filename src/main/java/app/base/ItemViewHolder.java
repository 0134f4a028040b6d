package app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recycler.ArgsBase;

import androidx.constraintlayout.widget.Guideline;

/**
 * This view holder keeps references to a list row's icon, title, guideline and container.
 */
public final class ItemViewHolder extends ArgsBase {
    public ImageView icon;
    public TextView titleText;
    public Guideline guideline;
    public RelativeLayout container;

    public ItemViewHolder(View view) {
        super(view);
    }
}
