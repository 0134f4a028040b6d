/*
 * Inflates or adopts the gluten_price_alert_dialog layout and keeps direct references to five of
 * its child views: three TextViews, a TextInputEditText and a TextInputLayout. Both inflate
 * overloads end in bind, which looks up every required child by id and either builds the binding
 * or throws naming the first id it could not find. bind also casts the root to LinearLayout, so
 * the layout's root must be one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.ixneria.it.activity.R;

public final class GlutenPriceAlertDialogBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonGlutenDialogAnnuler;

    @NonNull
    public final TextView buttonGlutenDialogValider;

    @NonNull
    public final TextInputEditText editTextGlutenDialogPrix;

    @NonNull
    public final TextInputLayout textInputLayoutGlutenDialogPrix;

    @NonNull
    public final TextView textView7;

    /**
     * Private, so the only way to get an instance is through bind, after every reference has been
     * checked to be non-null.
     */
    private GlutenPriceAlertDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView buttonGlutenDialogAnnuler, @NonNull TextView buttonGlutenDialogValider,
            @NonNull TextInputEditText editTextGlutenDialogPrix,
            @NonNull TextInputLayout textInputLayoutGlutenDialogPrix, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.buttonGlutenDialogAnnuler = buttonGlutenDialogAnnuler;
        this.buttonGlutenDialogValider = buttonGlutenDialogValider;
        this.editTextGlutenDialogPrix = editTextGlutenDialogPrix;
        this.textInputLayoutGlutenDialogPrix = textInputLayoutGlutenDialogPrix;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlutenPriceAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlutenPriceAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that inflate never attaches; the flag is applied
        // separately just below.
        View root = inflater.inflate(R.layout.gluten_price_alert_dialog, parent, false);
        // When true, parent must be non-null or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlutenPriceAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id is assigned
        // before each lookup, so after a break it still holds the id that was not found. For
        // example, if the price field is absent, the two button lookups succeed, id is left at
        // edit_text_gluten_dialog_prix, and the later lookups never run.
        missingId: {
            id = R.id.button_gluten_dialog_annuler;
            TextView buttonGlutenDialogAnnuler = ViewBindings.findChildViewById(rootView, id);
            if (buttonGlutenDialogAnnuler == null) {
                break missingId;
            }

            id = R.id.button_gluten_dialog_valider;
            TextView buttonGlutenDialogValider = ViewBindings.findChildViewById(rootView, id);
            if (buttonGlutenDialogValider == null) {
                break missingId;
            }

            id = R.id.edit_text_gluten_dialog_prix;
            // findChildViewById is generic, so the result is cast to the declared type; a view of
            // another class under this id throws ClassCastException rather than breaking out.
            TextInputEditText editTextGlutenDialogPrix = ViewBindings.findChildViewById(rootView, id);
            if (editTextGlutenDialogPrix == null) {
                break missingId;
            }

            id = R.id.text_input_layout_gluten_dialog_prix;
            TextInputLayout textInputLayoutGlutenDialogPrix = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayoutGlutenDialogPrix == null) {
                break missingId;
            }

            id = R.id.text_view7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new GlutenPriceAlertDialogBinding((LinearLayout) rootView, buttonGlutenDialogAnnuler,
                    buttonGlutenDialogValider, editTextGlutenDialogPrix, textInputLayoutGlutenDialogPrix,
                    textView7);
        }
        // getResourceName turns the int id back into its full resource name, so a missing
        // text_view7 gives a message ending in id/text_view7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
