/*
 * Gives typed access to the eight child views of R.layout.fsp_acte_effectue_fragment and its
 * RelativeLayout root. These include a ChampSaisieMontantFacture input, a NestedScrollView,
 * several TextViews and two buttons. inflate creates the tree and calls bind. bind resolves each
 * id in a fixed order and builds the binding only after all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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
import fr.ixneria.it.widget.ChampSaisieMontantFacture;

// Méthodes auto-générées par ViewBinding
public final class FspActeEffectueFragmentBinding implements ViewBinding {
    /**
     * Set from the view passed to bind after a cast to RelativeLayout, so the layout's top element
     * must be of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnValider;
    /**
     * Custom widget from fr.ixneria.it.widget; the view with id champ_montant must be a
     * ChampSaisieMontantFacture or subclass, or the lookup's assignment fails with
     * ClassCastException.
     */
    @NonNull
    public final ChampSaisieMontantFacture champMontant;
    /**
     * formulaireBandeauErreur, labelChampObligatoire, labelRappelSection and labelTitre are all
     * TextViews told apart only by their ids.
     */
    @NonNull
    public final TextView formulaireBandeauErreur;
    @NonNull
    public final NestedScrollView formulaireScroll;
    @NonNull
    public final TextView labelChampObligatoire;
    @NonNull
    public final TextView labelRappelSection;
    @NonNull
    public final TextView labelTitre;
    /**
     * ImageButton read from navigation_icon_info, the last id bind checks.
     */
    @NonNull
    public final ImageButton navigationIconInfo;

    /**
     * Private so instances come only from bind, after each argument has been checked for null.
     */
    private FspActeEffectueFragmentBinding(
            @NonNull RelativeLayout rootView, @NonNull Button btnValider,
            @NonNull ChampSaisieMontantFacture champMontant,
            @NonNull TextView formulaireBandeauErreur,
            @NonNull NestedScrollView formulaireScroll,
            @NonNull TextView labelChampObligatoire, @NonNull TextView labelRappelSection,
            @NonNull TextView labelTitre, @NonNull ImageButton navigationIconInfo
    ) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.champMontant = champMontant;
        this.formulaireBandeauErreur = formulaireBandeauErreur;
        this.formulaireScroll = formulaireScroll;
        this.labelChampObligatoire = labelChampObligatoire;
        this.labelRappelSection = labelRappelSection;
        this.labelTitre = labelTitre;
        this.navigationIconInfo = navigationIconInfo;
    }

    /**
     * Returns the same RelativeLayout that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FspActeEffectueFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does, so a true attachToParent needs a non-null parent.
     */
    @NonNull
    public static FspActeEffectueFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fsp_acte_effectue_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FspActeEffectueFragmentBinding bind(@NonNull View rootView) {
        // Records the id being searched, so the exception reports the one that failed.
        int id;
        id = R.id.btn_valider;
        // Lookups run only within rootView's tree, so ids shared with other layouts, such as
        // btn_valider and label_champ_obligatoire, do not clash.
        Button btnValider = ViewBindings.findChildViewById(rootView, id);
        if (btnValider != null) {
            id = R.id.champ_montant;
            ChampSaisieMontantFacture champMontant = ViewBindings.findChildViewById(rootView, id);
            if (champMontant != null) {
                id = R.id.formulaire_bandeau_erreur;
                TextView formulaireBandeauErreur = ViewBindings.findChildViewById(rootView, id);
                if (formulaireBandeauErreur != null) {
                    id = R.id.formulaire_scroll;
                    NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
                    if (formulaireScroll != null) {
                        id = R.id.label_champ_obligatoire;
                        TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
                        if (labelChampObligatoire != null) {
                            id = R.id.label_rappel_section;
                            TextView labelRappelSection = ViewBindings.findChildViewById(rootView, id);
                            if (labelRappelSection != null) {
                                id = R.id.label_titre;
                                TextView labelTitre = ViewBindings.findChildViewById(rootView, id);
                                if (labelTitre != null) {
                                    id = R.id.navigation_icon_info;
                                    ImageButton navigationIconInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (navigationIconInfo != null) {
                                        // All eight lookups returned views.
                                        return new FspActeEffectueFragmentBinding((RelativeLayout) rootView, btnValider,
                                                champMontant, formulaireBandeauErreur, formulaireScroll,
                                                labelChampObligatoire, labelRappelSection, labelTitre,
                                                navigationIconInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first seven views resolve and only navigation_icon_info is absent, id is
        // R.id.navigation_icon_info and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
