package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * A view binding for the {@code demande_double_rattachement_selection_parent_fragment} layout.
 * This replaces the manual {@code findViewById()} calls and provides type-safety
 * and null-safety for views in the layout.
 */
public final class DemandeDoubleRattachementSelectionParentFragmentBinding implements ViewBinding {
    /**
     * The root view of the layout, which is the {@link ConstraintLayout}.
     */
    private final ConstraintLayout rootView;

    /**
     * Corresponds to the {@link R.id#liste_assures} in the XML layout.
     * The {@link android.widget.ListView} listing the assurés.
     */
    public final ListView listeAssures;

    /**
     * Corresponds to the {@link R.id#text_choix_assure_enfant} in the XML layout.
     */
    public final TextView textChoixAssureEnfant;

    /**
     * Corresponds to the {@link R.id#text_choix_assure_parent_titre} in the XML layout.
     * The title of the parent assuré selection.
     */
    public final TextView textChoixAssureParentTitre;

    /**
     * Private so instances come only from bind(), which checks that every view is present before
     * calling this.
     */
    private DemandeDoubleRattachementSelectionParentFragmentBinding(@NonNull ConstraintLayout rootView,
                                                                    @NonNull ListView listeAssures,
                                                                    @NonNull TextView textChoixAssureEnfant,
                                                                    @NonNull TextView textChoixAssureParentTitre) {
        // Every field is final and set once here, so a binding stays tied to the one hierarchy it
        // was built from.
        this.rootView = rootView;
        this.listeAssures = listeAssures;
        this.textChoixAssureEnfant = textChoixAssureEnfant;
        this.textChoixAssureParentTitre = textChoixAssureParentTitre;
    }

    /**
     * {@inheritDoc}
     * @return The root view for this binding, which is the {@code ConstraintLayout}.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind() received, cast to its exact type.
        return rootView;
    }

    /**
     * Inflates a new instance of this binding class for the given LayoutInflater.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A new {@code DemandeDoubleRattachementSelectionParentFragmentBinding} instance.
     */
    @NonNull
    public static DemandeDoubleRattachementSelectionParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives no layout params from a container, and nothing is attached; the
        // caller adds the root itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this binding class for the given LayoutInflater and optional parent.
     * If {@code attachToParent} is true, the inflated layout is added as a child of {@code parent}.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The optional parent view used for the layout parameters.
     * @param attachToParent If true, the inflated layout will be added as a child of the parent view.
     * @return A new {@code DemandeDoubleRattachementSelectionParentFragmentBinding} instance.
     */
    @NonNull
    public static DemandeDoubleRattachementSelectionParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root, not the
        // parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.demande_double_rattachement_selection_parent_fragment, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the root as the returned view, and it is attached before
            // bind() reads its children.
            parent.addView(root);
        }
        // Binding after the optional attach means a missing view throws even though the root may
        // already sit in the parent.
        return bind(root);
    }

    /**
     * Binds an existing view hierarchy to this binding class.
     * This method is typically used after inflating the layout manually or retrieving it
     * from a `ViewStub`.
     *
     * @param rootView The root view of the layout to bind.
     * @return A new {@code DemandeDoubleRattachementSelectionParentFragmentBinding} instance.
     * @throws NullPointerException if any required views are not found in the provided {@code rootView}.
     */
    @NonNull
    public static DemandeDoubleRattachementSelectionParentFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after any failed check it names the first
        // view that was not found.
        int id;
        // Any null result falls out of this labelled block to the throw below; only the full
        // success path returns.
        missingId: {
            // Lookups run in a fixed order, so with several views missing only the first one in
            // this order is reported.
            id = R.id.liste_assures;
            ListView listeAssures = ViewBindings.findChildViewById(rootView, id);
            if (listeAssures != null) {
                id = R.id.text_choix_assure_enfant;
                TextView textChoixAssureEnfant = ViewBindings.findChildViewById(rootView, id);
                if (textChoixAssureEnfant != null) {
                    id = R.id.text_choix_assure_parent_titre;
                    TextView textChoixAssureParentTitre = ViewBindings.findChildViewById(rootView, id);
                    if (textChoixAssureParentTitre != null) {
                        // The cast throws ClassCastException if the root passed in is not a
                        // ConstraintLayout, for example another layout's root.
                        return new DemandeDoubleRattachementSelectionParentFragmentBinding((ConstraintLayout) rootView,
                                listeAssures, textChoixAssureEnfant, textChoixAssureParentTitre);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name,
        // instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown for any missing view, so callers cannot tell a bad layout
        // from a bad argument by type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
