/*
 * Inflates or adopts the gluten_product_layout layout and keeps typed references to thirteen child
 * views: name, category, three price and two prise-en-charge TextViews, an instance-count
 * TextView, the picto, pencil, minus and plus images, and a separator LinearLayout. The inflate
 * overloads create the view tree and hand it to bind. bind looks each child up by id in field
 * order and either builds the binding or throws on the first id it cannot find. The root is cast
 * to ConstraintLayout, so the layout's root must be one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class GlutenProductLayoutBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView glutenProduitCategorie;

    @NonNull
    public final TextView glutenProduitNom;

    @NonNull
    public final AppCompatImageView glutenProduitPicto;

    @NonNull
    public final TextView glutenProduitPriseEnCharge;

    @NonNull
    public final TextView glutenProduitPriseEnCharge2;

    @NonNull
    public final TextView glutenProduitPrix;

    @NonNull
    public final TextView glutenProduitPrix2;

    @NonNull
    public final TextView glutenProduitPrix3;

    @NonNull
    public final TextView instancesNumber;

    @NonNull
    public final ImageView minusButton;

    @NonNull
    public final AppCompatImageView pencilImageview;

    @NonNull
    public final AppCompatImageView plusButton;

    @NonNull
    public final LinearLayout separator;

    /**
     * Private and called only from bind. It stores each reference exactly as passed, so the
     * parameter order must match the argument order at the single call site.
     */
    private GlutenProductLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView glutenProduitCategorie, @NonNull TextView glutenProduitNom,
            @NonNull AppCompatImageView glutenProduitPicto, @NonNull TextView glutenProduitPriseEnCharge,
            @NonNull TextView glutenProduitPriseEnCharge2, @NonNull TextView glutenProduitPrix,
            @NonNull TextView glutenProduitPrix2, @NonNull TextView glutenProduitPrix3,
            @NonNull TextView instancesNumber, @NonNull ImageView minusButton,
            @NonNull AppCompatImageView pencilImageview, @NonNull AppCompatImageView plusButton,
            @NonNull LinearLayout separator) {
        this.rootView = rootView;
        this.glutenProduitCategorie = glutenProduitCategorie;
        this.glutenProduitNom = glutenProduitNom;
        this.glutenProduitPicto = glutenProduitPicto;
        this.glutenProduitPriseEnCharge = glutenProduitPriseEnCharge;
        this.glutenProduitPriseEnCharge2 = glutenProduitPriseEnCharge2;
        this.glutenProduitPrix = glutenProduitPrix;
        this.glutenProduitPrix2 = glutenProduitPrix2;
        this.glutenProduitPrix3 = glutenProduitPrix3;
        this.instancesNumber = instancesNumber;
        this.minusButton = minusButton;
        this.pencilImageview = pencilImageview;
        this.plusButton = plusButton;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller must add getRoot to a
     * container itself.
     */
    @NonNull
    public static GlutenProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlutenProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while attachment is decided by the flag below;
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.gluten_product_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlutenProductLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and then breaks out of the labeled block if the view is
        // absent, so the error path reports only the first missing id. For example, if
        // gluten_produit_prix2 is missing, the six earlier lookups succeed, id stays at
        // gluten_produit_prix2, and instances_number and everything after it are never searched.
        missingId: {
            id = R.id.gluten_produit_categorie;
            TextView glutenProduitCategorie = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitCategorie == null) {
                break missingId;
            }

            id = R.id.gluten_produit_nom;
            TextView glutenProduitNom = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitNom == null) {
                break missingId;
            }

            id = R.id.gluten_produit_picto;
            AppCompatImageView glutenProduitPicto = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPicto == null) {
                break missingId;
            }

            id = R.id.gluten_produit_prise_en_charge;
            TextView glutenProduitPriseEnCharge = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPriseEnCharge == null) {
                break missingId;
            }

            id = R.id.gluten_produit_prise_en_charge2;
            TextView glutenProduitPriseEnCharge2 = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPriseEnCharge2 == null) {
                break missingId;
            }

            id = R.id.gluten_produit_prix;
            TextView glutenProduitPrix = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPrix == null) {
                break missingId;
            }

            id = R.id.gluten_produit_prix2;
            TextView glutenProduitPrix2 = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPrix2 == null) {
                break missingId;
            }

            id = R.id.gluten_produit_prix3;
            TextView glutenProduitPrix3 = ViewBindings.findChildViewById(rootView, id);
            if (glutenProduitPrix3 == null) {
                break missingId;
            }

            id = R.id.instances_number;
            TextView instancesNumber = ViewBindings.findChildViewById(rootView, id);
            if (instancesNumber == null) {
                break missingId;
            }

            id = R.id.minus_button;
            // Unlike plus_button, this view is typed as a plain ImageView. The declared type
            // decides the cast on the found view, so a mismatch with the layout throws
            // ClassCastException.
            ImageView minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.pencil_imageview;
            AppCompatImageView pencilImageview = ViewBindings.findChildViewById(rootView, id);
            if (pencilImageview == null) {
                break missingId;
            }

            id = R.id.plus_button;
            AppCompatImageView plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.separator;
            // The separator is held as a LinearLayout, so the view under this id must be one or
            // the assignment's cast fails.
            LinearLayout separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new GlutenProductLayoutBinding((ConstraintLayout) rootView, glutenProduitCategorie,
                    glutenProduitNom, glutenProduitPicto, glutenProduitPriseEnCharge,
                    glutenProduitPriseEnCharge2, glutenProduitPrix, glutenProduitPrix2, glutenProduitPrix3,
                    instancesNumber, minusButton, pencilImageview, plusButton, separator);
        }
        // The message carries the resource name of the id that broke out, for example one ending
        // in id/gluten_produit_prix2, rather than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
