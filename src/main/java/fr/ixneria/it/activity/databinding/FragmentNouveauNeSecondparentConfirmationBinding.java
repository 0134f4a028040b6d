/*
 * Binds the layout fragment_nouveau_ne_secondparent_confirmation to an object holding its
 * ConstraintLayout root and six ID'd views. inflate delegates to bind, which finds each view below
 * the root in a fixed order and calls the private constructor only when all six are present.
 * Otherwise bind throws a NullPointerException naming the first missing ID. Callers then read the
 * public fields directly.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class FragmentNouveauNeSecondparentConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Uses the same R.id.btn_valider constant as other bindings in this package. Which button it
     * resolves to depends only on the view tree bind searches, here this layout's tree.
     */
    @NonNull
    public final Button btnValider;
    @NonNull
    public final TextView champNir;
    @NonNull
    public final MaterialButton modifier;
    @NonNull
    public final TextView nomFamille;
    @NonNull
    public final NestedScrollView nouveauneFormulaireScroll;
    @NonNull
    public final TextView prenomUsage;

    /**
     * Private and reached only through bind. It stores its arguments without checks, because bind
     * has already confirmed that each one is non-null.
     */
    private FragmentNouveauNeSecondparentConfirmationBinding(@NonNull ConstraintLayout rootView,
                                                             @NonNull Button btnValider,
                                                             @NonNull TextView champNir,
                                                             @NonNull MaterialButton modifier,
                                                             @NonNull TextView nomFamille,
                                                             @NonNull NestedScrollView nouveauneFormulaireScroll,
                                                             @NonNull TextView prenomUsage) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.champNir = champNir;
        this.modifier = modifier;
        this.nomFamille = nomFamille;
        this.nouveauneFormulaireScroll = nouveauneFormulaireScroll;
        this.prenomUsage = prenomUsage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNouveauNeSecondparentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNouveauNeSecondparentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root, but attachment is left to addView below.
        // inflate with attachToRoot set to true would return the parent instead of the root that
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_nouveau_ne_secondparent_confirmation, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNouveauNeSecondparentConfirmationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each null lookup breaks out of this labelled block, skipping the constructor call. id is
        // left holding the ID of the view that was not found.
        missingId:
        {
            id = R.id.btn_valider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.champ_nir;
            TextView champNir = ViewBindings.findChildViewById(rootView, id);
            if (champNir == null) {
                break missingId;
            }

            id = R.id.modifier;
            MaterialButton modifier = ViewBindings.findChildViewById(rootView, id);
            if (modifier == null) {
                break missingId;
            }

            id = R.id.nom_famille;
            TextView nomFamille = ViewBindings.findChildViewById(rootView, id);
            if (nomFamille == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_scroll;
            NestedScrollView nouveauneFormulaireScroll = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireScroll == null) {
                break missingId;
            }

            id = R.id.prenom_usage;
            TextView prenomUsage = ViewBindings.findChildViewById(rootView, id);
            if (prenomUsage == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // throws ClassCastException at this point.
            return new FragmentNouveauNeSecondparentConfirmationBinding((ConstraintLayout) rootView, btnValider,
                    champNir, modifier, nomFamille, nouveauneFormulaireScroll, prenomUsage);
        }
        // If btn_valider exists but champ_nir does not, id still holds R.id.champ_nir here. The
        // message then ends with its full name, of the form package:id/champ_nir.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
