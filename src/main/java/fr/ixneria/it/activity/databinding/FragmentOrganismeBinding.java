/*
 * Binds the views of R.layout.fragment_organisme to typed public fields. inflate creates the tree
 * and delegates to bind, which resolves six children by id in a fixed order. The private
 * constructor runs only when all six are present. The field names begin with fennoVik while their
 * ids begin with choix_oc, so the id lines in bind are the only mapping between the two. A missing
 * view ends bind with a NullPointerException naming its id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
public final class FragmentOrganismeBinding implements ViewBinding {
    /**
     * The root is cast to RelativeLayout in bind, so the layout's top element must be of that
     * class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnValider;
    @NonNull
    public final CheckBox fennoVikCheckboxBeneficiaires;
    /**
     * fennoVikListe and fennoVikListeBeneficiaire are two distinct RecyclerViews, bound from
     * choix_oc_liste and choix_oc_liste_beneficiaire. Each shows items only once the caller gives
     * it its own adapter and layout manager.
     */
    @NonNull
    public final RecyclerView fennoVikListe;
    @NonNull
    public final RecyclerView fennoVikListeBeneficiaire;
    @NonNull
    public final TextView fennoVikOptionAlignementLabel;
    @NonNull
    public final TextView fennoVikTitre;

    private FragmentOrganismeBinding(
            @NonNull RelativeLayout rootView, @NonNull MaterialButton btnValider,
            @NonNull CheckBox fennoVikCheckboxBeneficiaires,
            @NonNull RecyclerView fennoVikListe, @NonNull RecyclerView fennoVikListeBeneficiaire,
            @NonNull TextView fennoVikOptionAlignementLabel, @NonNull TextView fennoVikTitre
    ) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.fennoVikCheckboxBeneficiaires = fennoVikCheckboxBeneficiaires;
        this.fennoVikListe = fennoVikListe;
        this.fennoVikListeBeneficiaire = fennoVikListeBeneficiaire;
        this.fennoVikOptionAlignementLabel = fennoVikOptionAlignementLabel;
        this.fennoVikTitre = fennoVikTitre;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrganismeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated without container LayoutParams and is not
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, and attaching happens through addView; a true
     * attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static FragmentOrganismeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_organisme, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentOrganismeBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the exception below names the first view that is
        // absent.
        int id;
        id = R.id.btn_valider;
        // btn_valider is searched only within rootView's tree, so other layouts using the same id
        // do not interfere.
        MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
        if (btnValider != null) {
            id = R.id.choix_oc_checkbox_beneficiaires;
            CheckBox fennoVikCheckboxBeneficiaires = ViewBindings.findChildViewById(rootView, id);
            if (fennoVikCheckboxBeneficiaires != null) {
                id = R.id.choix_oc_liste;
                RecyclerView fennoVikListe = ViewBindings.findChildViewById(rootView, id);
                if (fennoVikListe != null) {
                    id = R.id.choix_oc_liste_beneficiaire;
                    RecyclerView fennoVikListeBeneficiaire = ViewBindings.findChildViewById(rootView, id);
                    if (fennoVikListeBeneficiaire != null) {
                        id = R.id.choix_oc_option_alignement_label;
                        TextView fennoVikOptionAlignementLabel = ViewBindings.findChildViewById(rootView, id);
                        if (fennoVikOptionAlignementLabel != null) {
                            id = R.id.choix_oc_titre;
                            TextView fennoVikTitre = ViewBindings.findChildViewById(rootView, id);
                            if (fennoVikTitre != null) {
                                // Reached only after all six lookups returned views.
                                return new FragmentOrganismeBinding((RelativeLayout) rootView, btnValider,
                                        fennoVikCheckboxBeneficiaires, fennoVikListe, fennoVikListeBeneficiaire,
                                        fennoVikOptionAlignementLabel, fennoVikTitre);
                            }
                        }
                    }
                }
            }
        }
        // Example: with btn_valider and choix_oc_checkbox_beneficiaires found but choix_oc_liste
        // absent, id is R.id.choix_oc_liste and the message gives that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
