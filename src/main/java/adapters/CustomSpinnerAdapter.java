/*
 * A spinner adapter that changes only the background of the drop-down rows, picking the separator
 * style from the row's position compared with firstInset.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import fr.ixneria.it.R;

/**
 * Spinner adapter of a form row: in the drop-down list the entries before firstInset get a
 * full-width separator, the others an inset one.
 */
public final class CustomSpinnerAdapter extends ArrayAdapter {

    /**
     * Rows below this position get the full separator: with 1, only row 0 does, and with 0 every
     * row gets the inset one.
     */
    public final int firstInset;

    public CustomSpinnerAdapter(Context context, int resource, List objects, int firstInset) {
        super(context, resource, objects);
        this.firstInset = firstInset;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = super.getDropDownView(position, convertView, parent);
        // The background is set on every call, so a reused view never keeps the style of its
        // previous position.
        v.setBackgroundResource(position < firstInset
                ? R.drawable.fond_cellule_white_full_dark_grey_separator_sup
                : R.drawable.fond_cellule_white_separator_not_full_sup);
        return v;
    }
}
