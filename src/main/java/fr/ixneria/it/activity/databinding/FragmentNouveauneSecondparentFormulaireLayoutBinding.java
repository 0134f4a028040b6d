/*
 * Holds typed references to the views of the fragment_nouveaune_secondparent_formulaire_layout
 * layout, so callers read fields instead of calling findViewById. Either inflate overload builds
 * the view tree and hands it to bind. bind looks up eight child views by id, in a fixed order, and
 * passes them with the root to the private constructor. An instance is created only after every
 * lookup succeeds, so each public field of a returned binding refers to a real view. A layout
 * lacking any of the ids makes bind throw rather than return a partial binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieNir15New;
import fr.ixneria.it.widget.ChampSaisieNomNew;

// Méthodes auto-générées par ViewBinding
public final class FragmentNouveauneSecondparentFormulaireLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind casts the view it receives to
     * RelativeLayout, so a layout whose top element is another type fails there with
     * ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Public final fields are assigned once in the constructor from the lookups in bind and never
     * reassigned, so they stay tied to the tree passed to bind.
     */
    @NonNull
    public final ImageButton btnInfoNir;
    @NonNull
    public final Button btnValider;
    @NonNull
    public final TextView labelChampObligatoire;
    @NonNull
    public final ChampSaisieNir15New nouveauneFormulaireNir;
    /**
     * nouveauneFormulaireNom and nouveauneFormulairePrenom share the ChampSaisieNomNew type but
     * come from the distinct ids nouveaune_formulaire_nom and nouveaune_formulaire_prenom, so they
     * are two separate views.
     */
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulaireNom;
    @NonNull
    public final ChampSaisieNomNew nouveauneFormulairePrenom;
    @NonNull
    public final NestedScrollView nouveauneFormulaireScroll;
    @NonNull
    public final TextView nouveauneFormulaireText;

    /**
     * Private so instances come only from bind, which has already null-checked every argument.
     */
    private FragmentNouveauneSecondparentFormulaireLayoutBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageButton btnInfoNir,
            @NonNull Button btnValider, @NonNull TextView labelChampObligatoire,
            @NonNull ChampSaisieNir15New nouveauneFormulaireNir,
            @NonNull ChampSaisieNomNew nouveauneFormulaireNom,
            @NonNull ChampSaisieNomNew nouveauneFormulairePrenom,
            @NonNull NestedScrollView nouveauneFormulaireScroll,
            @NonNull TextView nouveauneFormulaireText
    ) {
        this.rootView = rootView;
        this.btnInfoNir = btnInfoNir;
        this.btnValider = btnValider;
        this.labelChampObligatoire = labelChampObligatoire;
        this.nouveauneFormulaireNir = nouveauneFormulaireNir;
        this.nouveauneFormulaireNom = nouveauneFormulaireNom;
        this.nouveauneFormulairePrenom = nouveauneFormulairePrenom;
        this.nouveauneFormulaireScroll = nouveauneFormulaireScroll;
        this.nouveauneFormulaireText = nouveauneFormulaireText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no LayoutParams from a container.
     */
    @NonNull
    public static FragmentNouveauneSecondparentFormulaireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build LayoutParams for the root; attaching is
     * always done here with addView. When attachToParent is true, parent must be non-null or
     * addView throws NullPointerException.
     */
    @NonNull
    public static FragmentNouveauneSecondparentFormulaireLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_nouveaune_secondparent_formulaire_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentNouveauneSecondparentFormulaireLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when one fails the throw below
        // names that view.
        int id;
        id = R.id.btn_info_nir;
        // The lookup searches only below rootView and yields null when nothing matches; a match of
        // an unrelated class fails the assignment with ClassCastException.
        ImageButton btnInfoNir = ViewBindings.findChildViewById(rootView, id);
        if (btnInfoNir != null) {
            // This id is taken from R like the others, so it follows changes to the generated
            // resource ids.
            id = R.id.btn_valider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider != null) {
                id = R.id.label_champ_obligatoire;
                TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
                if (labelChampObligatoire != null) {
                    id = R.id.nouveaune_formulaire_nir;
                    ChampSaisieNir15New nouveauneFormulaireNir = ViewBindings.findChildViewById(rootView, id);
                    if (nouveauneFormulaireNir != null) {
                        id = R.id.nouveaune_formulaire_nom;
                        ChampSaisieNomNew nouveauneFormulaireNom = ViewBindings.findChildViewById(rootView, id);
                        if (nouveauneFormulaireNom != null) {
                            id = R.id.nouveaune_formulaire_prenom;
                            ChampSaisieNomNew nouveauneFormulairePrenom = ViewBindings.findChildViewById(rootView, id);
                            if (nouveauneFormulairePrenom != null) {
                                id = R.id.nouveaune_formulaire_scroll;
                                NestedScrollView nouveauneFormulaireScroll = ViewBindings.findChildViewById(rootView, id);
                                if (nouveauneFormulaireScroll != null) {
                                    id = R.id.nouveaune_formulaire_text;
                                    TextView nouveauneFormulaireText = ViewBindings.findChildViewById(rootView, id);
                                    if (nouveauneFormulaireText != null) {
                                        // Reached only when all eight lookups returned views.
                                        return new FragmentNouveauneSecondparentFormulaireLayoutBinding((RelativeLayout) rootView, btnInfoNir,
                                                btnValider, labelChampObligatoire, nouveauneFormulaireNir, nouveauneFormulaireNom,
                                                nouveauneFormulairePrenom, nouveauneFormulaireScroll, nouveauneFormulaireText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as one lookup returns null: if btn_info_nir is found but btn_valider is
        // not, id equals R.id.btn_valider and the message carries that resource's full name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
