/*
 * Binds the layout fragment_nouveaune_infos_formulaire_layout to an object holding its
 * RelativeLayout root and twelve ID'd views. These are four ChampSaisieNomNew fields, one
 * ChampSaisieDateNew, one ChampSaisieNew, two MaterialButtons, a Button, a NestedScrollView and
 * two TextViews. Both inflate overloads funnel into bind, which searches the root for each ID in
 * alphabetical order. bind builds the instance only when all twelve are present; the first absent
 * ID ends bind with a NullPointerException naming it. Callers then use the public fields directly,
 * and getRoot returns the root for hosting.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;

public final class FragmentNouveauneInfosFormulaireLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Typed as a plain Button, so the btn_valider view may be any Button subclass. The two buttons
     * below are typed as MaterialButton and must be exactly that class or a subclass.
     */
    @NonNull
    public final Button btnValider;
    @NonNull
    public final TextView labelChampObligatoire;
    @NonNull
    public final MaterialButton nouveauneButtonAjouterPrenom;
    @NonNull
    public final MaterialButton nouveauneButtonSupprimerPrenom;
    /**
     * Each input field is bound by its concrete widget class. If the layout puts a different
     * widget under the same ID, bind throws a ClassCastException at that lookup.
     */
    @NonNull
    public final ChampSaisieDateNew nouveauneFormulaireDatenaissance;
    @NonNull
    public final ChampSaisieNew nouveauneFormulaireDepartementnaissance;
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulaireNom;
    /**
     * The four ChampSaisieNomNew fields share one class and are told apart only by ID. Swapping
     * two of these IDs in the layout would swap which field each reference points to, with no
     * error from bind.
     */
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulairePrenom;
    @NonNull
    public final NestedScrollView nouveauneFormulaireScroll;
    /**
     * The second and third fields of this class are bound unconditionally. Their views must exist
     * in the layout when bind runs, whether or not they are shown.
     */
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulaireSecondPrenom;
    @NonNull
    public final TextView nouveauneFormulaireText;
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulaireTroisiemePrenom;

    /**
     * Private and called only by bind, which has already checked that all twelve views are
     * non-null. The constructor just stores them.
     */
    private FragmentNouveauneInfosFormulaireLayoutBinding(@NonNull RelativeLayout rootView,
                                                          @NonNull Button btnValider,
                                                          @NonNull TextView labelChampObligatoire,
                                                          @NonNull MaterialButton nouveauneButtonAjouterPrenom,
                                                          @NonNull MaterialButton nouveauneButtonSupprimerPrenom,
                                                          @NonNull ChampSaisieDateNew nouveauneFormulaireDatenaissance,
                                                          @NonNull ChampSaisieNew nouveauneFormulaireDepartementnaissance,
                                                          @NonNull ChampSaisieNomNew nouveauneFormulaireNom,
                                                          @NonNull ChampSaisieNomNew nouveauneFormulairePrenom,
                                                          @NonNull NestedScrollView nouveauneFormulaireScroll,
                                                          @NonNull ChampSaisieNomNew nouveauneFormulaireSecondPrenom,
                                                          @NonNull TextView nouveauneFormulaireText,
                                                          @NonNull ChampSaisieNomNew nouveauneFormulaireTroisiemePrenom) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.labelChampObligatoire = labelChampObligatoire;
        this.nouveauneButtonAjouterPrenom = nouveauneButtonAjouterPrenom;
        this.nouveauneButtonSupprimerPrenom = nouveauneButtonSupprimerPrenom;
        this.nouveauneFormulaireDatenaissance = nouveauneFormulaireDatenaissance;
        this.nouveauneFormulaireDepartementnaissance = nouveauneFormulaireDepartementnaissance;
        this.nouveauneFormulaireNom = nouveauneFormulaireNom;
        this.nouveauneFormulairePrenom = nouveauneFormulairePrenom;
        this.nouveauneFormulaireScroll = nouveauneFormulaireScroll;
        this.nouveauneFormulaireSecondPrenom = nouveauneFormulaireSecondPrenom;
        this.nouveauneFormulaireText = nouveauneFormulaireText;
        this.nouveauneFormulaireTroisiemePrenom = nouveauneFormulaireTroisiemePrenom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNouveauneInfosFormulaireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a ViewGroup until the
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNouveauneInfosFormulaireLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout params suited to it. Attachment is
        // left to addView below because inflate with attachToRoot set to true returns the parent,
        // not the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_nouveaune_infos_formulaire_layout, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNouveauneInfosFormulaireLayoutBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Every failed lookup breaks out of this labelled block and skips the constructor call.
        // Because id is assigned just before each lookup, it names the missing view when control
        // reaches the error path.
        missingId:
        {
            // btn_valider is checked first and nouveaune_formulaire_troisieme_prenom last. If both
            // label_champ_obligatoire and nouveaune_formulaire_nom are absent, only
            // label_champ_obligatoire is reported.
            id = R.id.btn_valider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.label_champ_obligatoire;
            TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
            if (labelChampObligatoire == null) {
                break missingId;
            }

            id = R.id.nouveaune_button_ajouter_prenom;
            MaterialButton nouveauneButtonAjouterPrenom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneButtonAjouterPrenom == null) {
                break missingId;
            }

            id = R.id.nouveaune_button_supprimer_prenom;
            MaterialButton nouveauneButtonSupprimerPrenom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneButtonSupprimerPrenom == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_datenaissance;
            ChampSaisieDateNew nouveauneFormulaireDatenaissance = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireDatenaissance == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_departementnaissance;
            ChampSaisieNew nouveauneFormulaireDepartementnaissance = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireDepartementnaissance == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_nom;
            ChampSaisieNomNew nouveauneFormulaireNom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireNom == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_prenom;
            ChampSaisieNomNew nouveauneFormulairePrenom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulairePrenom == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_scroll;
            NestedScrollView nouveauneFormulaireScroll = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireScroll == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_second_prenom;
            ChampSaisieNomNew nouveauneFormulaireSecondPrenom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireSecondPrenom == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_text;
            TextView nouveauneFormulaireText = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireText == null) {
                break missingId;
            }

            id = R.id.nouveaune_formulaire_troisieme_prenom;
            ChampSaisieNomNew nouveauneFormulaireTroisiemePrenom = ViewBindings.findChildViewById(rootView, id);
            if (nouveauneFormulaireTroisiemePrenom == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast requires the root given to
            // bind to be a RelativeLayout, otherwise it throws a ClassCastException.
            return new FragmentNouveauneInfosFormulaireLayoutBinding((RelativeLayout) rootView, btnValider,
                    labelChampObligatoire, nouveauneButtonAjouterPrenom, nouveauneButtonSupprimerPrenom,
                    nouveauneFormulaireDatenaissance, nouveauneFormulaireDepartementnaissance, nouveauneFormulaireNom,
                    nouveauneFormulairePrenom, nouveauneFormulaireScroll, nouveauneFormulaireSecondPrenom,
                    nouveauneFormulaireText, nouveauneFormulaireTroisiemePrenom);
        }
        // Converts the failing int ID back into its resource name for the message. For example, a
        // missing nouveaune_formulaire_second_prenom yields a name of the form
        // package:id/nouveaune_formulaire_second_prenom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
