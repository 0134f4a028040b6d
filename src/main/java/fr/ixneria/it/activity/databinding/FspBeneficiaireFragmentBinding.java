/*
 * Wraps R.layout.fsp_beneficiaire_fragment, whose root is a ConstraintLayout, in typed fields for
 * six child views. These include a button, a RecyclerView, an ImageButton and three TextViews.
 * inflate builds the tree and passes it to bind. bind looks up the ids in a fixed order and
 * constructs the binding only when every one is found. A missing id ends bind with a
 * NullPointerException naming it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

// Méthodes auto-générées par ViewBinding
public final class FspBeneficiaireFragmentBinding implements ViewBinding {
    /**
     * Cast from the view handed to bind, so the layout's top element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnValider;
    /**
     * Read from label_beneficaires_soins; the field name follows the id's spelling, so searching
     * for a differently spelled word will not find either.
     */
    @NonNull
    public final TextView labelBeneficairesSoins;
    @NonNull
    public final TextView labelChampObligatoire;
    /**
     * RecyclerView read from liste_des_beneficiaires; it shows items only after the caller sets an
     * adapter and layout manager on it.
     */
    @NonNull
    public final RecyclerView listeDesBeneficiaires;
    @NonNull
    public final ImageButton navigationIconInfo;
    @NonNull
    public final TextView textViewInformationLabel;

    private FspBeneficiaireFragmentBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnValider,
            @NonNull TextView labelBeneficairesSoins, @NonNull TextView labelChampObligatoire,
            @NonNull RecyclerView listeDesBeneficiaires, @NonNull ImageButton navigationIconInfo,
            @NonNull TextView textViewInformationLabel
    ) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.labelBeneficairesSoins = labelBeneficairesSoins;
        this.labelChampObligatoire = labelChampObligatoire;
        this.listeDesBeneficiaires = listeDesBeneficiaires;
        this.navigationIconInfo = navigationIconInfo;
        this.textViewInformationLabel = textViewInformationLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FspBeneficiaireFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and has no container LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done with addView instead of the inflater, so parent must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static FspBeneficiaireFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fsp_beneficiaire_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FspBeneficiaireFragmentBinding bind(@NonNull View rootView) {
        // Keeps the id currently looked up, so the throw below names the absent view.
        int id;
        id = R.id.btn_valider;
        Button btnValider = ViewBindings.findChildViewById(rootView, id);
        if (btnValider != null) {
            id = R.id.label_beneficaires_soins;
            TextView labelBeneficairesSoins = ViewBindings.findChildViewById(rootView, id);
            if (labelBeneficairesSoins != null) {
                id = R.id.label_champ_obligatoire;
                TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
                if (labelChampObligatoire != null) {
                    id = R.id.liste_des_beneficiaires;
                    RecyclerView listeDesBeneficiaires = ViewBindings.findChildViewById(rootView, id);
                    if (listeDesBeneficiaires != null) {
                        id = R.id.navigation_icon_info;
                        ImageButton navigationIconInfo = ViewBindings.findChildViewById(rootView, id);
                        if (navigationIconInfo != null) {
                            id = R.id.textView_information_label;
                            TextView textViewInformationLabel = ViewBindings.findChildViewById(rootView, id);
                            if (textViewInformationLabel != null) {
                                // Reached only after all six lookups succeeded.
                                return new FspBeneficiaireFragmentBinding((ConstraintLayout) rootView, btnValider,
                                        labelBeneficairesSoins, labelChampObligatoire, listeDesBeneficiaires,
                                        navigationIconInfo, textViewInformationLabel);
                            }
                        }
                    }
                }
            }
        }
        // Example: with btn_valider found but label_beneficaires_soins absent, id is
        // R.id.label_beneficaires_soins and the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
