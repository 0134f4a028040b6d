/*
 * Caches a SingleChoiceAdapter row's child views in the row tag; unlike RowViewHolder, it has no
 * content layout.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SimpleRowHolder {
    public TextView title;
    public TextView date;
    public ImageView checkMark;
    public View divider;
    public ImageView leadingIcon;
}
