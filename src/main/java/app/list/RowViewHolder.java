/*
 * Caches a ChoiceListAdapter row's child views in the row tag so that recycled rows skip
 * findViewById.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView title;
    public TextView date;
    public ImageView checkMark;
    public View divider;
    public ImageView leadingIcon;

    /**
     * Receives the row's spoken content description.
     */
    public LinearLayout contentLayout;
}
