package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

/**
 * A view binding for the {@code demande_gluten_attestation_honneur} layout.
 * This replaces the manual {@code findViewById()} calls and provides type-safety
 * and null-safety for views in the layout.
 */
public final class DemandeGlutenAttestationHonneurBinding implements ViewBinding {
    /**
     * The root view of the layout, which is the {@link CoordinatorLayout}.
     */
    private final CoordinatorLayout rootView;

    /**
     * Corresponds to the {@link R.id#appbar_gluten} in the XML layout.
     */
    public final AppBarLayout appbarGluten;

    /**
     * Corresponds to the {@link R.id#attestation_honneur_text_1} in the XML layout.
     * This field displays the main statement for the honor declaration.
     */
    public final TextView attestationHonneurText1;

    /**
     * Corresponds to the {@link R.id#attestation_honneur_text_mentions_legales} in the XML layout.
     * This field displays the legal mentions associated with the honor declaration.
     */
    public final TextView attestationHonneurTextMentionsLegales;

    /**
     * Corresponds to the {@link R.id#btValiderMaterial} in the XML layout.
     * This field represents the button to submit the honor declaration.
     */
    public final MaterialButton btValiderMaterial;

    /**
     * Corresponds to the {@link R.id#choix_enfants} in the XML layout.
     * This field represents a radio button option for children.
     */
    public final RadioButton choixEnfants;

    /**
     * Corresponds to the {@link R.id#collapsingtoolbarlayout_contents} in the XML layout.
     * This field acts as a container for the collapsing toolbar's content.
     */
    public final ConstraintLayout collapsingToolbarContents;

    /**
     * Corresponds to the {@link R.id#collapsingtoolbarlayout_back_button} in the XML layout.
     * This field represents the back button in the collapsing toolbar.
     */
    public final AppCompatImageView collapsingtoolbarlayoutBackButton;

    /**
     * Corresponds to the {@link R.id#collapsingtoolbarlayout_help_button} in the XML layout.
     * This field represents the help button in the collapsing toolbar.
     */
    public final AppCompatImageView collapsingtoolbarlayoutHelpButton;

    /**
     * Corresponds to the {@link R.id#collapsingtoolbarlayout_note} in the XML layout.
     */
    public final CollapsingToolbarLayout collapsingtoolbarlayoutNote;

    /**
     * Corresponds to the {@link R.id#collapsingtoolbarlayout_title} in the XML layout.
     * This field displays the title within the collapsing toolbar.
     */
    public final TextView collapsingtoolbarlayoutTitle;

    /**
     * Corresponds to the {@link R.id#expand_arrow} in the XML layout.
     */
    public final AppCompatImageView expandArrow;

    /**
     * Corresponds to the {@link R.id#frame_checkbox} in the XML layout.
     */
    public final FrameLayout frameCheckbox;

    /**
     * Corresponds to the {@link R.id#imageView4} in the XML layout.
     */
    public final ImageView imageView4;

    /**
     * Corresponds to the {@link R.id#linear_layout_gluten_attestation} in the XML layout.
     */
    public final LinearLayout linearLayoutGlutenAttestation;

    /**
     * Corresponds to the {@link R.id#nested_scroll_view_gluten_declaration_honneur} in the XML layout.
     */
    public final NestedScrollView nestedScrollViewGlutenDeclarationHonneur;

    /**
     * Corresponds to the {@link R.id#separator} in the XML layout.
     */
    public final LinearLayout separator;

    /**
     * Corresponds to the {@link R.id#textView10} in the XML layout.
     */
    public final TextView textView10;

    /**
     * Corresponds to the {@link R.id#textView11} in the XML layout.
     */
    public final TextView textView11;

    /**
     * Corresponds to the {@link R.id#textView12} in the XML layout.
     */
    public final TextView textView12;

    /**
     * Corresponds to the {@link R.id#textView14} in the XML layout.
     */
    public final TextView textView14;

    /**
     * Corresponds to the {@link R.id#textView15} in the XML layout.
     */
    public final TextView textView15;

    /**
     * Corresponds to the {@link R.id#textView16} in the XML layout.
     */
    public final TextView textView16;

    /**
     * Corresponds to the {@link R.id#text_view_exces_montant} in the XML layout.
     */
    public final TextView textViewExcesMontant;

    /**
     * Corresponds to the {@link R.id#textViewMentionsLegalesTitre} in the XML layout.
     * This field displays the title for the legal mentions section.
     */
    public final TextView textViewMentionsLegalesTitre;

    /**
     * Corresponds to the {@link R.id#toggleGroup} in the XML layout.
     */
    public final RadioGroup toggleGroup;

    /**
     * Corresponds to the {@link R.id#toolbar_gluten} in the XML layout.
     */
    public final Toolbar toolbarGluten;

    /**
     * Corresponds to the {@link R.id#toolbar_gluten_layout} in the XML layout.
     */
    public final ConstraintLayout toolbarGlutenLayout;

    /**
     * Corresponds to the {@link R.id#toolbarlayout_back_button} in the XML layout.
     * This field represents a back button within the toolbar layout.
     */
    public final AppCompatImageView toolbarlayoutBackButton;

    /**
     * Corresponds to the {@link R.id#toolbarlayout_help_button} in the XML layout.
     * This field represents a help button within the toolbar layout.
     */
    public final AppCompatImageView toolbarlayoutHelpButton;

    /**
     * Corresponds to the {@link R.id#toolbarlayout_title} in the XML layout.
     * This field displays the title within the toolbar.
     */
    public final TextView toolbarlayoutTitle;

    /**
     * Private so instances come only from bind(), which checks all thirty views before calling
     * this; none of the arguments may be null.
     */
    private DemandeGlutenAttestationHonneurBinding(@NonNull CoordinatorLayout rootView,
                                                   @NonNull AppBarLayout appbarGluten,
                                                   @NonNull TextView attestationHonneurText1,
                                                   @NonNull TextView attestationHonneurTextMentionsLegales,
                                                   @NonNull MaterialButton btValiderMaterial,
                                                   @NonNull RadioButton choixEnfants,
                                                   @NonNull ConstraintLayout collapsingToolbarContents,
                                                   @NonNull AppCompatImageView collapsingtoolbarlayoutBackButton,
                                                   @NonNull AppCompatImageView collapsingtoolbarlayoutHelpButton,
                                                   @NonNull CollapsingToolbarLayout collapsingtoolbarlayoutNote,
                                                   @NonNull TextView collapsingtoolbarlayoutTitle,
                                                   @NonNull AppCompatImageView expandArrow,
                                                   @NonNull FrameLayout frameCheckbox,
                                                   @NonNull ImageView imageView4,
                                                   @NonNull LinearLayout linearLayoutGlutenAttestation,
                                                   @NonNull NestedScrollView nestedScrollViewGlutenDeclarationHonneur,
                                                   @NonNull LinearLayout separator,
                                                   @NonNull TextView textView10,
                                                   @NonNull TextView textView11,
                                                   @NonNull TextView textView12,
                                                   @NonNull TextView textView14,
                                                   @NonNull TextView textView15,
                                                   @NonNull TextView textView16,
                                                   @NonNull TextView textViewExcesMontant,
                                                   @NonNull TextView textViewMentionsLegalesTitre,
                                                   @NonNull RadioGroup toggleGroup,
                                                   @NonNull Toolbar toolbarGluten,
                                                   @NonNull ConstraintLayout toolbarGlutenLayout,
                                                   @NonNull AppCompatImageView toolbarlayoutBackButton,
                                                   @NonNull AppCompatImageView toolbarlayoutHelpButton,
                                                   @NonNull TextView toolbarlayoutTitle) {
        // Each view is stored once in a final field, so the binding always refers to the hierarchy
        // it was built from.
        this.rootView = rootView;
        this.appbarGluten = appbarGluten;
        this.attestationHonneurText1 = attestationHonneurText1;
        this.attestationHonneurTextMentionsLegales = attestationHonneurTextMentionsLegales;
        this.btValiderMaterial = btValiderMaterial;
        this.choixEnfants = choixEnfants;
        this.collapsingToolbarContents = collapsingToolbarContents;
        this.collapsingtoolbarlayoutBackButton = collapsingtoolbarlayoutBackButton;
        this.collapsingtoolbarlayoutHelpButton = collapsingtoolbarlayoutHelpButton;
        this.collapsingtoolbarlayoutNote = collapsingtoolbarlayoutNote;
        this.collapsingtoolbarlayoutTitle = collapsingtoolbarlayoutTitle;
        this.expandArrow = expandArrow;
        this.frameCheckbox = frameCheckbox;
        this.imageView4 = imageView4;
        this.linearLayoutGlutenAttestation = linearLayoutGlutenAttestation;
        this.nestedScrollViewGlutenDeclarationHonneur = nestedScrollViewGlutenDeclarationHonneur;
        this.separator = separator;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textViewExcesMontant = textViewExcesMontant;
        this.textViewMentionsLegalesTitre = textViewMentionsLegalesTitre;
        this.toggleGroup = toggleGroup;
        this.toolbarGluten = toolbarGluten;
        this.toolbarGlutenLayout = toolbarGlutenLayout;
        this.toolbarlayoutBackButton = toolbarlayoutBackButton;
        this.toolbarlayoutHelpButton = toolbarlayoutHelpButton;
        this.toolbarlayoutTitle = toolbarlayoutTitle;
    }

    /**
     * {@inheritDoc}
     * @return The root view for this binding, which is the {@code CoordinatorLayout}.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same CoordinatorLayout that bind() received, cast to its exact type.
        return rootView;
    }

    /**
     * Inflates a new instance of this binding class for the given LayoutInflater.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A new {@code DemandeGlutenAttestationHonneurBinding} instance.
     */
    @NonNull
    public static DemandeGlutenAttestationHonneurBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return A new {@code DemandeGlutenAttestationHonneurBinding} instance.
     */
    @NonNull
    public static DemandeGlutenAttestationHonneurBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the returned view is the layout root, not the
        // parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.demande_gluten_attestation_honneur, parent, false);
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
     * @return A new {@code DemandeGlutenAttestationHonneurBinding} instance.
     * @throws NullPointerException if any required views are not found in the provided {@code rootView}.
     */
    @NonNull
    public static DemandeGlutenAttestationHonneurBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a check fails it still names the first view
        // that was not found.
        int id;
        // Any null result leaves this labelled block and reaches the throw below; only the full
        // success path returns a binding.
        missingId: {
            // A raw integer id is looked up the same way as the named ones; if it is missing, its
            // resource name is reported below.
            id = 2131361913;
            AppBarLayout appbarGluten = ViewBindings.findChildViewById(rootView, id);
            if (appbarGluten != null) {
                // Each lookup searches the views under rootView for this id, and the order of
                // these checks decides which missing view is reported first.
                id = R.id.attestation_honneur_text_1;
                TextView attestationHonneurText1 = ViewBindings.findChildViewById(rootView, id);
                if (attestationHonneurText1 != null) {
                    id = R.id.attestation_honneur_text_mentions_legales;
                    TextView attestationHonneurTextMentionsLegales = ViewBindings.findChildViewById(rootView, id);
                    if (attestationHonneurTextMentionsLegales != null) {
                        id = R.id.btValiderMaterial;
                        MaterialButton btValiderMaterial = ViewBindings.findChildViewById(rootView, id);
                        if (btValiderMaterial != null) {
                            id = R.id.choix_enfants;
                            RadioButton choixEnfants = ViewBindings.findChildViewById(rootView, id);
                            if (choixEnfants != null) {
                                // Raw integer ids here and below behave like named ones; the value
                                // itself must match the id actually present in the inflated
                                // layout.
                                id = 2131362273;
                                ConstraintLayout collapsingToolbarContents = ViewBindings.findChildViewById(rootView, id);
                                if (collapsingToolbarContents != null) {
                                    id = 2131362274;
                                    AppCompatImageView collapsingtoolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
                                    if (collapsingtoolbarlayoutBackButton != null) {
                                        id = 2131362275;
                                        AppCompatImageView collapsingtoolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
                                        if (collapsingtoolbarlayoutHelpButton != null) {
                                            // The collapsing toolbar views and the plain toolbar
                                            // views are all required together, so the layout must
                                            // contain both sets.
                                            id = R.id.collapsingtoolbarlayout_note;
                                            CollapsingToolbarLayout collapsingtoolbarlayoutNote = ViewBindings.findChildViewById(rootView, id);
                                            if (collapsingtoolbarlayoutNote != null) {
                                                id = R.id.collapsingtoolbarlayout_title;
                                                TextView collapsingtoolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (collapsingtoolbarlayoutTitle != null) {
                                                    // The expand arrow is a required view as well;
                                                    // without it the whole binding fails even if the
                                                    // rest is present.
                                                    id = 2131362507;
                                                    AppCompatImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
                                                    if (expandArrow != null) {
                                                        id = R.id.frame_checkbox;
                                                        FrameLayout frameCheckbox = ViewBindings.findChildViewById(rootView, id);
                                                        if (frameCheckbox != null) {
                                                            id = R.id.imageView4;
                                                            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
                                                            if (imageView4 != null) {
                                                                id = R.id.linear_layout_gluten_attestation;
                                                                LinearLayout linearLayoutGlutenAttestation = ViewBindings.findChildViewById(rootView, id);
                                                                if (linearLayoutGlutenAttestation != null) {
                                                                    id = R.id.nested_scroll_view_gluten_declaration_honneur;
                                                                    NestedScrollView nestedScrollViewGlutenDeclarationHonneur = ViewBindings.findChildViewById(rootView, id);
                                                                    if (nestedScrollViewGlutenDeclarationHonneur != null) {
                                                                        // The separator is read as a LinearLayout; a view of
                                                                        // another type with this id fails at the assignment
                                                                        // with ClassCastException.
                                                                        id = 2131363331;
                                                                        LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
                                                                        if (separator != null) {
                                                                            // The numbered text views are bound by id only;
                                                                            // nothing here fixes what text each one holds.
                                                                            id = R.id.textView10;
                                                                            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView10 != null) {
                                                                                id = R.id.textView11;
                                                                                TextView textView11 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (textView11 != null) {
                                                                                    id = R.id.textView12;
                                                                                    TextView textView12 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (textView12 != null) {
                                                                                        id = R.id.textView14;
                                                                                        TextView textView14 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (textView14 != null) {
                                                                                            id = R.id.textView15;
                                                                                            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (textView15 != null) {
                                                                                                id = R.id.textView16;
                                                                                                TextView textView16 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (textView16 != null) {
                                                                                                    id = R.id.text_view_exces_montant;
                                                                                                    TextView textViewExcesMontant = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textViewExcesMontant != null) {
                                                                                                    // From here on the nesting is shallower in
                                                                                                    // indentation only; every check still runs in
                                                                                                    // sequence and any null ends the chain.
                                                                                                    id = 2131363522;
                                                                                                    TextView textViewMentionsLegalesTitre = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (textViewMentionsLegalesTitre != null) {
                                                                                                    id = R.id.toggleGroup;
                                                                                                    RadioGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toggleGroup != null) {
                                                                                                    // The toolbar is the appcompat Toolbar; a platform
                                                                                                    // Toolbar with this id fails at the assignment with
                                                                                                    // ClassCastException.
                                                                                                    id = 2131363561;
                                                                                                    Toolbar toolbarGluten = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarGluten != null) {
                                                                                                    id = R.id.toolbar_gluten_layout;
                                                                                                    ConstraintLayout toolbarGlutenLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarGlutenLayout != null) {
                                                                                                    id = 2131363567;
                                                                                                    AppCompatImageView toolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarlayoutBackButton != null) {
                                                                                                    id = 2131363569;
                                                                                                    AppCompatImageView toolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarlayoutHelpButton != null) {
                                                                                                    // Last required view; only when all thirty lookups
                                                                                                    // succeed is the binding built.
                                                                                                    id = 2131363570;
                                                                                                    TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (toolbarlayoutTitle != null) {
                                                                                                        // The cast throws ClassCastException if the root
                                                                                                        // passed in is not a CoordinatorLayout.
                                                                                                        return new DemandeGlutenAttestationHonneurBinding((CoordinatorLayout) rootView,
                                                                                                                appbarGluten, attestationHonneurText1, attestationHonneurTextMentionsLegales,
                                                                                                                btValiderMaterial, choixEnfants,
                                                                                                                collapsingToolbarContents,
                                                                                                                collapsingtoolbarlayoutBackButton,
                                                                                                                collapsingtoolbarlayoutHelpButton, collapsingtoolbarlayoutNote,
                                                                                                                collapsingtoolbarlayoutTitle,
                                                                                                                expandArrow, frameCheckbox,
                                                                                                                imageView4, linearLayoutGlutenAttestation,
                                                                                                                nestedScrollViewGlutenDeclarationHonneur, separator, textView10,
                                                                                                                textView11, textView12, textView14,
                                                                                                                textView15, textView16, textViewExcesMontant,
                                                                                                                textViewMentionsLegalesTitre, toggleGroup,
                                                                                                                toolbarGluten, toolbarGlutenLayout, toolbarlayoutBackButton,
                                                                                                                toolbarlayoutHelpButton, toolbarlayoutTitle);
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource name,
        // instead of the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is named; fixing it may reveal the next one
        // on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
