/*
 * Plain holder for a label view, a value view and their row.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

public final class LabelHolder {

    public TextView label;
    public TextView value;
    public View view;

}
