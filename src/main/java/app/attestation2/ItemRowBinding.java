/*
 * A hand-written view binding for item_row. The private constructor looks up each child view by id
 * once, so instances come only from inflate, which builds the root first.
 */
package app.attestation2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.R;

/**
 * Views of one selectable row of the attestation beneficiary list (layout item_row).
 */
public final class ItemRowBinding implements ViewBinding {
    private final View rootView;
    public final View container;
    public final ImageView icon;
    public final TextView title;
    public final TextView date;
    public final View checkmark;
    public final View divider;

    private ItemRowBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, so any of these fields can
        // be null if item_row loses that id.
        this.container = rootView.findViewById(R.id.container);
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.date = rootView.findViewById(R.id.date);
        this.checkmark = rootView.findViewById(R.id.checkmark);
        this.divider = rootView.findViewById(R.id.divider);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself rather than the parent, and the
        // binding needs the row as its root; the row is added by hand below when asked.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRowBinding(root);
    }
}
