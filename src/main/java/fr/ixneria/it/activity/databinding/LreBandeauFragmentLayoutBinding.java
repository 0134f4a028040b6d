/*
 * Gives typed access to the views of lre_bandeau_fragment_layout: a close image, a button, a
 * content RelativeLayout, a separator view and a text view, plus the root itself. inflate passes
 * the inflated root to bind. bind looks up five children by id in order and, at the first absent
 * one, throws with that id's name. partageLayout is not looked up; it is the root cast to
 * RelativeLayout, so it and getRoot() are the same object.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class LreBandeauFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final Button btnMessagerie;

    @NonNull
    public final RelativeLayout contenuBandeau;

    @NonNull
    public final RelativeLayout partageLayout;

    @NonNull
    public final View separateurHorizontalSup;

    @NonNull
    public final TextView txtLreDisponible;

    private LreBandeauFragmentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull Button btnMessagerie, @NonNull RelativeLayout contenuBandeau,
            @NonNull RelativeLayout partageLayout, @NonNull View separateurHorizontalSup,
            @NonNull TextView txtLreDisponible) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnMessagerie = btnMessagerie;
        this.contenuBandeau = contenuBandeau;
        this.partageLayout = partageLayout;
        this.separateurHorizontalSup = separateurHorizontalSup;
        this.txtLreDisponible = txtLreDisponible;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LreBandeauFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LreBandeauFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the layout root rather than the parent, which bind
        // needs. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.lre_bandeau_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LreBandeauFragmentLayoutBinding bind(@NonNull View rootView) {
        // Carries the last id searched so the error below can name it. It still holds
        // R.id.contenu_bandeau while partageLayout is assigned, which cannot break the block.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_messagerie;
            Button btnMessagerie = ViewBindings.findChildViewById(rootView, id);
            if (btnMessagerie == null) {
                break missingId;
            }

            id = R.id.contenu_bandeau;
            RelativeLayout contenuBandeau = ViewBindings.findChildViewById(rootView, id);
            if (contenuBandeau == null) {
                break missingId;
            }

            // This cast sits between lookups and changes no id. If the root is not a
            // RelativeLayout, it throws ClassCastException here: after the first three lookups but
            // before the separator and text are checked.
            RelativeLayout partageLayout = (RelativeLayout)rootView;

            id = R.id.separateur_horizontal_sup;
            View separateurHorizontalSup = ViewBindings.findChildViewById(rootView, id);
            if (separateurHorizontalSup == null) {
                break missingId;
            }

            id = R.id.txt_lre_disponible;
            TextView txtLreDisponible = ViewBindings.findChildViewById(rootView, id);
            if (txtLreDisponible == null) {
                break missingId;
            }

            return new LreBandeauFragmentLayoutBinding((RelativeLayout) rootView, btnClose, btnMessagerie,
                    contenuBandeau, partageLayout, separateurHorizontalSup, txtLreDisponible);
        }
        // Example: if txt_lre_disponible is absent, every earlier check passed, id equals
        // R.id.txt_lre_disponible, and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
