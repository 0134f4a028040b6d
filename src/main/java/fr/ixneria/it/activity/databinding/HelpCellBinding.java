/*
 * Inflates or adopts the help_cell layout and keeps references to two icons, an inner LinearLayout
 * and the main text, plus the root itself under a second name. The inflate overloads hand the tree
 * to bind. bind looks up four children by id and throws on the first one missing. The root must be
 * a RelativeLayout, since bind casts it both for layoutHelpCell and for rootView.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class HelpCellBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconActionHelpCell;

    @NonNull
    public final ImageView iconHelpCell;

    @NonNull
    public final LinearLayout interLayout;

    /**
     * Not looked up: bind fills it with the root view, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout layoutHelpCell;

    @NonNull
    public final TextView mainTextHelpCell;

    private HelpCellBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconActionHelpCell, @NonNull ImageView iconHelpCell,
            @NonNull LinearLayout interLayout, @NonNull RelativeLayout layoutHelpCell,
            @NonNull TextView mainTextHelpCell) {
        this.rootView = rootView;
        this.iconActionHelpCell = iconActionHelpCell;
        this.iconHelpCell = iconHelpCell;
        this.interLayout = interLayout;
        this.layoutHelpCell = layoutHelpCell;
        this.mainTextHelpCell = mainTextHelpCell;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so that attaching happens only through the flag below, which needs a
        // non-null parent when true.
        View root = inflater.inflate(R.layout.help_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iconActionHelpCell;
            ImageView iconActionHelpCell = ViewBindings.findChildViewById(rootView, id);
            if (iconActionHelpCell == null) {
                break missingId;
            }

            id = R.id.iconHelpCell;
            ImageView iconHelpCell = ViewBindings.findChildViewById(rootView, id);
            if (iconHelpCell == null) {
                break missingId;
            }

            // The view with this id must be a LinearLayout, or the cast on assignment throws
            // ClassCastException.
            id = R.id.inter_layout;
            LinearLayout interLayout = ViewBindings.findChildViewById(rootView, id);
            if (interLayout == null) {
                break missingId;
            }

            // Takes the root as it is without a lookup, so a root of another type throws
            // ClassCastException here. id is left unchanged, so mainTextHelpCell still reports its
            // own id if it is missing.
            RelativeLayout layoutHelpCell = (RelativeLayout) rootView;

            id = R.id.mainTextHelpCell;
            TextView mainTextHelpCell = ViewBindings.findChildViewById(rootView, id);
            if (mainTextHelpCell == null) {
                break missingId;
            }

            // rootView and layoutHelpCell are given the same view, so the binding holds it twice.
            return new HelpCellBinding((RelativeLayout) rootView, iconActionHelpCell, iconHelpCell,
                    interLayout, layoutHelpCell, mainTextHelpCell);
        }
        // After a break, id still holds the child that was not found; for example, a missing
        // inter_layout gives a message ending in id/inter_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
