/*
 * Inflates or adopts the group_cell layout and keeps references to its two icons, three text views
 * and a nested RelativeLayout, plus the root itself under a second name. Both inflate overloads
 * finish in bind. bind looks up six children by id and stops at the first one missing, throwing
 * with that id's name. The root must be a RelativeLayout because bind casts it twice.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class GroupCellBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconGroupCell;

    @NonNull
    public final ImageView imageIsExtendedGroupCell;

    /**
     * Set from the root view itself rather than from a child lookup, so it is always the same
     * object that getRoot returns.
     */
    @NonNull
    public final RelativeLayout layoutGroupCell;

    @NonNull
    public final RelativeLayout layoutLinear;

    @NonNull
    public final TextView mainTextGroupCell;

    @NonNull
    public final TextView secondaryTextGroupCell;

    @NonNull
    public final TextView tertiaryTextGroupCell;

    /**
     * Private and called only from bind. rootView and layoutGroupCell receive the same view there,
     * so both fields hold one object.
     */
    private GroupCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconGroupCell,
            @NonNull ImageView imageIsExtendedGroupCell, @NonNull RelativeLayout layoutGroupCell,
            @NonNull RelativeLayout layoutLinear, @NonNull TextView mainTextGroupCell,
            @NonNull TextView secondaryTextGroupCell, @NonNull TextView tertiaryTextGroupCell) {
        this.rootView = rootView;
        this.iconGroupCell = iconGroupCell;
        this.imageIsExtendedGroupCell = imageIsExtendedGroupCell;
        this.layoutGroupCell = layoutGroupCell;
        this.layoutLinear = layoutLinear;
        this.mainTextGroupCell = mainTextGroupCell;
        this.secondaryTextGroupCell = secondaryTextGroupCell;
        this.tertiaryTextGroupCell = tertiaryTextGroupCell;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroupCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, and attaching is done only by the flag check below.
        View root = inflater.inflate(R.layout.group_cell, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupCellBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the lookup in progress; after a break out of this block it names the
        // child that was not found.
        missingId: {
            id = R.id.iconGroupCell;
            ImageView iconGroupCell = ViewBindings.findChildViewById(rootView, id);
            if (iconGroupCell == null) {
                break missingId;
            }

            id = R.id.imageIsExtendedGroupCell;
            ImageView imageIsExtendedGroupCell = ViewBindings.findChildViewById(rootView, id);
            if (imageIsExtendedGroupCell == null) {
                break missingId;
            }

            // No lookup and no check: the root is cast directly, so a root that is not a
            // RelativeLayout throws ClassCastException here. id is not reassigned, so any later
            // failure still reports its own id.
            RelativeLayout layoutGroupCell = (RelativeLayout) rootView;

            // Looked up as a RelativeLayout; the declared type must match the view in the layout
            // or the cast throws.
            id = R.id.layout_linear;
            RelativeLayout layoutLinear = ViewBindings.findChildViewById(rootView, id);
            if (layoutLinear == null) {
                break missingId;
            }

            id = R.id.mainTextGroupCell;
            TextView mainTextGroupCell = ViewBindings.findChildViewById(rootView, id);
            if (mainTextGroupCell == null) {
                break missingId;
            }

            id = R.id.secondaryTextGroupCell;
            TextView secondaryTextGroupCell = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTextGroupCell == null) {
                break missingId;
            }

            id = R.id.tertiaryTextGroupCell;
            TextView tertiaryTextGroupCell = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryTextGroupCell == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument and also passed as layoutGroupCell,
            // so the two references are identical.
            return new GroupCellBinding((RelativeLayout) rootView, iconGroupCell, imageIsExtendedGroupCell,
                    layoutGroupCell, layoutLinear, mainTextGroupCell, secondaryTextGroupCell,
                    tertiaryTextGroupCell);
        }
        // A missing mainTextGroupCell, for example, reaches this line with id still set to
        // mainTextGroupCell, and the message ends in that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
