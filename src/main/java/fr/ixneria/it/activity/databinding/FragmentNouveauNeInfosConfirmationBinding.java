/*
 * Binds the layout fragment_nouveau_ne_infos_confirmation to one object holding its
 * ConstraintLayout root and a typed, final reference to each of its eleven ID'd views. Both
 * inflate overloads lead to bind, which looks up each ID under the root in a fixed order. It calls
 * the private constructor only once every view is found, so every instance has all eleven
 * references. When an ID is absent, bind throws a NullPointerException naming that resource rather
 * than returning a partly filled object. Callers then read the public fields directly and give
 * getRoot to whatever hosts the layout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class FragmentNouveauNeInfosConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Declared as a plain Button, so the view with ID btn_valider may be a Button or any subclass
     * such as MaterialButton. A view of another class makes the assignment in bind fail with a
     * ClassCastException.
     */
    @NonNull
    public final Button btnValider;
    @NonNull
    public final TextView dateNaissance;
    @NonNull
    public final TextView departementNaissance;
    @NonNull
    public final TextView deuxiemePrenom;
    @NonNull
    public final LinearLayout deuxiemePrenomView;
    /**
     * Unlike btnValider, this field is typed as MaterialButton, so the modifier view in the layout
     * must be a MaterialButton or a subclass for bind to succeed.
     */
    @NonNull
    public final MaterialButton modifier;
    @NonNull
    public final TextView nomFamille;
    @NonNull
    public final NestedScrollView nouveauneFormulaireScroll;
    @NonNull
    public final TextView prenomUsage;
    @NonNull
    public final TextView troisiemePrenom;
    @NonNull
    public final LinearLayout troisiemePrenomView;

    /**
     * Private, so bind is the way to get an instance. It copies its arguments without checking
     * them and relies on bind having already rejected any null lookup.
     */
    private FragmentNouveauNeInfosConfirmationBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull Button btnValider,
                                                      @NonNull TextView dateNaissance,
                                                      @NonNull TextView departementNaissance,
                                                      @NonNull TextView deuxiemePrenom,
                                                      @NonNull LinearLayout deuxiemePrenomView,
                                                      @NonNull MaterialButton modifier,
                                                      @NonNull TextView nomFamille,
                                                      @NonNull NestedScrollView nouveauneFormulaireScroll,
                                                      @NonNull TextView prenomUsage,
                                                      @NonNull TextView troisiemePrenom,
                                                      @NonNull LinearLayout troisiemePrenomView) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.dateNaissance = dateNaissance;
        this.departementNaissance = departementNaissance;
        this.deuxiemePrenom = deuxiemePrenom;
        this.deuxiemePrenomView = deuxiemePrenomView;
        this.modifier = modifier;
        this.nomFamille = nomFamille;
        this.nouveauneFormulaireScroll = nouveauneFormulaireScroll;
        this.prenomUsage = prenomUsage;
        this.troisiemePrenom = troisiemePrenom;
        this.troisiemePrenomView = troisiemePrenomView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
     * layout_ attributes are not applied until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentNouveauNeInfosConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNouveauNeInfosConfirmationBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root gets layout params suited to it. Attaching is done
        // separately because inflate with attachToRoot set to true returns the parent, not the
        // inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_nouveau_ne_infos_confirmation, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNouveauNeInfosConfirmationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return. Since id is
        // assigned just before each lookup, it still holds the missing ID when control reaches the
        // error path below.
        missingId:
        {
            // Lookups follow the IDs in alphabetical order. If both date_naissance and nom_famille
            // are absent, only date_naissance is reported.
            id = R.id.btn_valider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.date_naissance;
            TextView dateNaissance = ViewBindings.findChildViewById(rootView, id);
            if (dateNaissance == null) {
                break missingId;
            }

            id = R.id.departement_naissance;
            TextView departementNaissance = ViewBindings.findChildViewById(rootView, id);
            if (departementNaissance == null) {
                break missingId;
            }

            id = R.id.deuxieme_prenom;
            TextView deuxiemePrenom = ViewBindings.findChildViewById(rootView, id);
            if (deuxiemePrenom == null) {
                break missingId;
            }

            id = R.id.deuxieme_prenom_view;
            LinearLayout deuxiemePrenomView = ViewBindings.findChildViewById(rootView, id);
            if (deuxiemePrenomView == null) {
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

            id = R.id.troisieme_prenom;
            TextView troisiemePrenom = ViewBindings.findChildViewById(rootView, id);
            if (troisiemePrenom == null) {
                break missingId;
            }

            id = R.id.troisieme_prenom_view;
            LinearLayout troisiemePrenomView = ViewBindings.findChildViewById(rootView, id);
            if (troisiemePrenomView == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The cast requires the view given to
            // bind to be a ConstraintLayout; any other root throws ClassCastException even when
            // every child was found.
            return new FragmentNouveauNeInfosConfirmationBinding((ConstraintLayout) rootView, btnValider,
                    dateNaissance, departementNaissance, deuxiemePrenom, deuxiemePrenomView, modifier, nomFamille,
                    nouveauneFormulaireScroll, prenomUsage, troisiemePrenom, troisiemePrenomView);
        }
        // Converts the failing int ID back into its full resource name. For example, when
        // prenom_usage is the first view not found, the message ends with a name of the form
        // package:id/prenom_usage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
