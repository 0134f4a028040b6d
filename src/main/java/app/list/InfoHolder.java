/*
 * RecyclerView holder with container, title, subtitle and icon slots. The constructor leaves them
 * null for the creating code to fill.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class InfoHolder extends RecyclerView.ViewHolder {

    public RelativeLayout container;
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    public InfoHolder(View v) {
        super(v);
    }

}
