/*
 * Inflates or adopts the header_pliable_cell layout and keeps references to a child
 * RelativeLayout, an ImageView and two TextViews. Both inflate overloads pass the new tree to
 * bind. bind looks up each child by id in turn and either builds the binding or throws naming the
 * first missing id. The root is cast to RelativeLayout, so the layout's root must be one.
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

public final class HeaderPliableCellBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * A child RelativeLayout found by id, separate from the root even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout celluleHeader;

    @NonNull
    public final ImageView iconFlecheEtatCollapse;

    @NonNull
    public final TextView txtDroit;

    @NonNull
    public final TextView txtGauche;

    private HeaderPliableCellBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout celluleHeader, @NonNull ImageView iconFlecheEtatCollapse,
            @NonNull TextView txtDroit, @NonNull TextView txtGauche) {
        this.rootView = rootView;
        this.celluleHeader = celluleHeader;
        this.iconFlecheEtatCollapse = iconFlecheEtatCollapse;
        this.txtDroit = txtDroit;
        this.txtGauche = txtGauche;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so nothing is attached and the root gets no parent layout
     * parameters.
     */
    @NonNull
    public static HeaderPliableCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderPliableCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater never attaches, so the view is added at most once, by the
        // branch below.
        View root = inflater.inflate(R.layout.header_pliable_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderPliableCellBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id before searching, so breaking out leaves id on the missing
        // child. If txt_droit is absent, for example, celluleHeader and icon_fleche_etat_collapse
        // are found, the block exits with id at txt_droit, and txt_gauche is never searched.
        missingId: {
            id = R.id.celluleHeader;
            RelativeLayout celluleHeader = ViewBindings.findChildViewById(rootView, id);
            if (celluleHeader == null) {
                break missingId;
            }

            id = R.id.icon_fleche_etat_collapse;
            ImageView iconFlecheEtatCollapse = ViewBindings.findChildViewById(rootView, id);
            if (iconFlecheEtatCollapse == null) {
                break missingId;
            }

            id = R.id.txt_droit;
            TextView txtDroit = ViewBindings.findChildViewById(rootView, id);
            if (txtDroit == null) {
                break missingId;
            }

            id = R.id.txt_gauche;
            TextView txtGauche = ViewBindings.findChildViewById(rootView, id);
            if (txtGauche == null) {
                break missingId;
            }

            // Runs only after all four children were found; the root cast fails with
            // ClassCastException if it is not a RelativeLayout.
            return new HeaderPliableCellBinding((RelativeLayout) rootView, celluleHeader,
                    iconFlecheEtatCollapse, txtDroit, txtGauche);
        }
        // getResourceName gives a readable name such as one ending in id/txt_droit for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
