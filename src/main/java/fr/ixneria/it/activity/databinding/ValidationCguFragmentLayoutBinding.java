/*
 * Gives typed access to the views of the validation_cgu_fragment_layout layout, whose root is a
 * RelativeLayout. An instance comes from an inflate overload, which inflates the layout and hands
 * its root to bind, or from bind on an existing tree. bind requires eight child views by id,
 * checked in a fixed order, and builds the instance only if all are present. Otherwise it throws,
 * naming the first missing id. partageLayout is the root itself rather than a looked-up child.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ValidationCguFragmentLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot, and the same object as partageLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnValider;

    @NonNull
    public final RelativeLayout contenuBandeau;

    /**
     * Expected to be a CheckBox. Since the lookup result is assigned to this type, a view of
     * another class under icon_check fails in bind with ClassCastException.
     */
    @NonNull
    public final CheckBox iconCheck;

    @NonNull
    public final ImageView iconeBandeau;

    @NonNull
    public final LinearLayout layoutCheck;

    @NonNull
    public final TextView lienValidationCgu;

    /**
     * Filled by casting the root in bind, not by an id lookup, so it equals rootView.
     */
    @NonNull
    public final RelativeLayout partageLayout;

    /**
     * Plain View type, so any view class under separateur_horizontal_sup is accepted.
     */
    @NonNull
    public final View separateurHorizontalSup;

    @NonNull
    public final TextView txtValidationCgu;

    /**
     * Private so that instances exist only after bind has found every view.
     */
    private ValidationCguFragmentLayoutBinding(@NonNull RelativeLayout rootView,
                                               @NonNull Button btnValider,
                                               @NonNull RelativeLayout contenuBandeau,
                                               @NonNull CheckBox iconCheck,
                                               @NonNull ImageView iconeBandeau,
                                               @NonNull LinearLayout layoutCheck,
                                               @NonNull TextView lienValidationCgu,
                                               @NonNull RelativeLayout partageLayout,
                                               @NonNull View separateurHorizontalSup,
                                               @NonNull TextView txtValidationCgu) {
        this.rootView = rootView;
        this.btnValider = btnValider;
        this.contenuBandeau = contenuBandeau;
        this.iconCheck = iconCheck;
        this.iconeBandeau = iconeBandeau;
        this.layoutCheck = layoutCheck;
        this.lienValidationCgu = lienValidationCgu;
        this.partageLayout = partageLayout;
        this.separateurHorizontalSup = separateurHorizontalSup;
        this.txtValidationCgu = txtValidationCgu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidationCguFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidationCguFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Inflates with attachment off and attaches by hand below; parent still lets the inflater
        // build the root's layout params. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.validation_cgu_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same required-view checks as any view passed
        // to bind directly.
        return bind(root);
    }

    @NonNull
    public static ValidationCguFragmentLayoutBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and identifies the
        // failing lookup.
        int id;
        // Each step stores the id and then searches for it, breaking on the first null. For
        // example, a layout missing both icon_check and txt_validation_cgu reports icon_check,
        // because it is checked earlier.
        missingId: {
            id = R.id.btnValider;
            Button btnValider = ViewBindings.findChildViewById(rootView, id);
            if (btnValider == null) {
                break missingId;
            }

            id = R.id.contenu_bandeau;
            RelativeLayout contenuBandeau = ViewBindings.findChildViewById(rootView, id);
            if (contenuBandeau == null) {
                break missingId;
            }

            id = R.id.icon_check;
            CheckBox iconCheck = ViewBindings.findChildViewById(rootView, id);
            if (iconCheck == null) {
                break missingId;
            }

            id = R.id.iconeBandeau;
            ImageView iconeBandeau = ViewBindings.findChildViewById(rootView, id);
            if (iconeBandeau == null) {
                break missingId;
            }

            id = R.id.layout_check;
            LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.lien_validation_cgu;
            TextView lienValidationCgu = ViewBindings.findChildViewById(rootView, id);
            if (lienValidationCgu == null) {
                break missingId;
            }

            // Root cast placed between lookups; it leaves id unchanged, and a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout partageLayout = (RelativeLayout) rootView;

            id = R.id.separateur_horizontal_sup;
            View separateurHorizontalSup = ViewBindings.findChildViewById(rootView, id);
            if (separateurHorizontalSup == null) {
                break missingId;
            }

            id = R.id.txt_validation_cgu;
            TextView txtValidationCgu = ViewBindings.findChildViewById(rootView, id);
            if (txtValidationCgu == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so every argument is non-null.
            return new ValidationCguFragmentLayoutBinding((RelativeLayout) rootView, btnValider,
                    contenuBandeau, iconCheck, iconeBandeau, layoutCheck, lienValidationCgu,
                    partageLayout, separateurHorizontalSup, txtValidationCgu);
        }
        // Resolves the failing id to its package:id/entry resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
