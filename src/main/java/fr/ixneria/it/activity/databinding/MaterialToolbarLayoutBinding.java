/*
 * Binds the material_toolbar_layout resource, whose root is a ConstraintLayout holding two
 * AppCompatImageView buttons and a title TextView. inflate creates the views and passes the root
 * to bind. bind finds the three children by id in order, stops at the first missing one and
 * reports it by resource name; otherwise it casts the root and builds the binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MaterialToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView toolbarlayoutBackButton;

    @NonNull
    public final AppCompatImageView toolbarlayoutHelpButton;

    @NonNull
    public final TextView toolbarlayoutTitle;

    private MaterialToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView toolbarlayoutBackButton, @NonNull AppCompatImageView toolbarlayoutHelpButton,
            @NonNull TextView toolbarlayoutTitle) {
        this.rootView = rootView;
        this.toolbarlayoutBackButton = toolbarlayoutBackButton;
        this.toolbarlayoutHelpButton = toolbarlayoutHelpButton;
        this.toolbarlayoutTitle = toolbarlayoutTitle;
    }

    /**
     * Returns the ConstraintLayout type, narrowing the interface's View return so callers can use
     * it without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes inflate return the new root instead of the parent.
        // Attaching happens afterward through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.material_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialToolbarLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that on a break it names the failed view. For example, a
        // missing help button leaves id at R.id.toolbarlayout_help_button, with the back button
        // already found.
        int id;
        missingId: {
            id = R.id.toolbarlayout_back_button;
            AppCompatImageView toolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarlayoutBackButton == null) {
                break missingId;
            }

            id = R.id.toolbarlayout_help_button;
            AppCompatImageView toolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
            if (toolbarlayoutHelpButton == null) {
                break missingId;
            }

            id = R.id.toolbarlayout_title;
            TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarlayoutTitle == null) {
                break missingId;
            }

            // A root other than ConstraintLayout throws ClassCastException here, only after all
            // three children were found.
            return new MaterialToolbarLayoutBinding((ConstraintLayout) rootView, toolbarlayoutBackButton,
                    toolbarlayoutHelpButton, toolbarlayoutTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
