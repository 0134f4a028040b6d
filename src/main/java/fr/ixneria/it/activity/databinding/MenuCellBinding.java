/*
 * Binds menu_cell, a RelativeLayout root with two image views, a nested RelativeLayout and two
 * text views. Both inflate overloads delegate to bind, which looks up the five children by id in a
 * fixed order. It returns a binding holding them all, or throws a NullPointerException naming the
 * first id not found. Every field is final and set only by the private constructor.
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

public final class MenuCellBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chevronCellMenu;

    @NonNull
    public final ImageView logoMenuCell;

    @NonNull
    public final RelativeLayout mesDemandesAttestationDroit;

    @NonNull
    public final TextView sousTitreCellMenu;

    @NonNull
    public final TextView titreCellMenu;

    /**
     * Private: only bind, after every lookup has succeeded, can create an instance.
     */
    private MenuCellBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevronCellMenu,
            @NonNull ImageView logoMenuCell, @NonNull RelativeLayout mesDemandesAttestationDroit,
            @NonNull TextView sousTitreCellMenu, @NonNull TextView titreCellMenu) {
        this.rootView = rootView;
        this.chevronCellMenu = chevronCellMenu;
        this.logoMenuCell = logoMenuCell;
        this.mesDemandesAttestationDroit = mesDemandesAttestationDroit;
        this.sousTitreCellMenu = sousTitreCellMenu;
        this.titreCellMenu = titreCellMenu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false so inflate returns the cell's own root rather than the parent; the
        // parent only supplies layout params. A true attachToParent with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.menu_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuCellBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. If logo_menu_cell is absent, the chevron has
        // already been found, id holds R.id.logo_menu_cell, and the message ends with its full
        // resource name.
        int id;
        missingId: {
            id = R.id.chevron_cell_menu;
            ImageView chevronCellMenu = ViewBindings.findChildViewById(rootView, id);
            if (chevronCellMenu == null) {
                break missingId;
            }

            id = R.id.logo_menu_cell;
            ImageView logoMenuCell = ViewBindings.findChildViewById(rootView, id);
            if (logoMenuCell == null) {
                break missingId;
            }

            id = R.id.mes_demandes_attestation_droit;
            RelativeLayout mesDemandesAttestationDroit = ViewBindings.findChildViewById(rootView, id);
            if (mesDemandesAttestationDroit == null) {
                break missingId;
            }

            id = R.id.sous_titre_cell_menu;
            TextView sousTitreCellMenu = ViewBindings.findChildViewById(rootView, id);
            if (sousTitreCellMenu == null) {
                break missingId;
            }

            id = R.id.titre_cell_menu;
            TextView titreCellMenu = ViewBindings.findChildViewById(rootView, id);
            if (titreCellMenu == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, so a root that is not a
            // RelativeLayout throws ClassCastException here instead of the missing-view error.
            return new MenuCellBinding((RelativeLayout) rootView, chevronCellMenu, logoMenuCell,
                    mesDemandesAttestationDroit, sousTitreCellMenu, titreCellMenu);
        }
        // getResourceName returns the package:type/entry form of the id, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
