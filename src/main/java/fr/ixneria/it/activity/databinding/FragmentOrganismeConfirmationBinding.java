/*
 * Maps the four child views of R.layout.fragment_organisme_confirmation, plus its RelativeLayout
 * root, to public fields. inflate builds the tree and calls bind. bind checks each id in turn and
 * constructs the binding only when all four are found. Otherwise it throws, naming the first
 * missing id. Like the other choix_oc-based bindings, fields named fennoVik are read from choix_oc
 * ids.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

// Méthodes auto-générées par ViewBinding
public final class FragmentOrganismeConfirmationBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnModifier and btnValider are both MaterialButton but are read from different ids,
     * btn_modifier and btn_valider.
     */
    @NonNull
    public final MaterialButton btnModifier;
    @NonNull
    public final MaterialButton btnValider;
    @NonNull
    public final RecyclerView fennoVikListeBeneficiaire;
    @NonNull
    public final TextView fennoVikTitre;

    private FragmentOrganismeConfirmationBinding(
            @NonNull RelativeLayout rootView, @NonNull MaterialButton btnModifier,
            @NonNull MaterialButton btnValider,
            @NonNull RecyclerView fennoVikListeBeneficiaire, @NonNull TextView fennoVikTitre
    ) {
        this.rootView = rootView;
        this.btnModifier = btnModifier;
        this.btnValider = btnValider;
        this.fennoVikListeBeneficiaire = fennoVikListeBeneficiaire;
        this.fennoVikTitre = fennoVikTitre;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganismeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is done with addView, never by the inflater; a true attachToParent with a null
     * parent throws NullPointerException.
     */
    @NonNull
    public static FragmentOrganismeConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_organisme_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOrganismeConfirmationBinding bind(@NonNull View rootView) {
        // Holds the id last searched, so the exception can name the view that was not found.
        int id;
        id = R.id.btn_modifier;
        MaterialButton btnModifier = ViewBindings.findChildViewById(rootView, id);
        if (btnModifier != null) {
            id = R.id.btn_valider;
            MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider != null) {
                id = R.id.choix_oc_liste_beneficiaire;
                RecyclerView fennoVikListeBeneficiaire = ViewBindings.findChildViewById(rootView, id);
                if (fennoVikListeBeneficiaire != null) {
                    id = R.id.choix_oc_titre;
                    TextView fennoVikTitre = ViewBindings.findChildViewById(rootView, id);
                    if (fennoVikTitre != null) {
                        // All four lookups succeeded; the root is cast to RelativeLayout to match
                        // getRoot.
                        return new FragmentOrganismeConfirmationBinding((RelativeLayout) rootView, btnModifier,
                                btnValider, fennoVikListeBeneficiaire, fennoVikTitre);
                    }
                }
            }
        }
        // Example: with btn_modifier present and btn_valider absent, id is R.id.btn_valider when
        // this line runs, and the message contains its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
