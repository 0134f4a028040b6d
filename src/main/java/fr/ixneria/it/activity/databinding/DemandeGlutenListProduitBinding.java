/*
 * Inflates the demande_gluten_list_produit layout and wraps its CoordinatorLayout root together
 * with twenty-two descendant views in public final fields. The views cover a product list inside a
 * NestedScrollView, an empty-list text and an add image, a block of four price texts, and two
 * header sets for the collapsing and plain toolbars. Both inflate overloads end in bind, which
 * looks up each id in a fixed order and calls the private constructor only when every view is
 * found. When a view is missing, no instance is built, and the thrown NullPointerException names
 * the first absent id in that order.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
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

public final class DemandeGlutenListProduitBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, narrowed to CoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarGlutenListProduct;

  @NonNull
  public final MaterialButton btValiderMaterialGlutenFinScan;

  @NonNull
  public final ConstraintLayout collapsingToolbarContents;

  @NonNull
  public final AppCompatImageView collapsingtoolbarlayoutBackButton;

  @NonNull
  public final AppCompatImageView collapsingtoolbarlayoutHelpButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayoutNote;

  @NonNull
  public final TextView collapsingtoolbarlayoutTitle;

  @NonNull
  public final TextView emptyListTextview;

  @NonNull
  public final AppCompatImageView fabAddGluten;

  /**
   * Both the scroll view and the ListView inside it are bound separately, so a caller can scroll
   * the container and fill the list through distinct fields.
   */
  @NonNull
  public final NestedScrollView glutenProductsListScrollview;

  @NonNull
  public final ListView glutenProductsListview;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout priceAdditionLayout;

  /**
   * The four price fields prixPaye, prixPaye2, prixTotal and prixTotal2 are separate TextViews;
   * the binding sets no text on them.
   */
  @NonNull
  public final TextView prixPaye;

  @NonNull
  public final TextView prixPaye2;

  @NonNull
  public final TextView prixTotal;

  @NonNull
  public final TextView prixTotal2;

  @NonNull
  public final ConstraintLayout toolbarGlutenLayout;

  @NonNull
  public final Toolbar toolbarGlutenListProduct;

  @NonNull
  public final AppCompatImageView toolbarlayoutBackButton;

  @NonNull
  public final AppCompatImageView toolbarlayoutHelpButton;

  @NonNull
  public final TextView toolbarlayoutTitle;

  /**
   * Only bind calls this, so every field of a built instance refers to a view that was found under
   * the root.
   */
  private DemandeGlutenListProduitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarGlutenListProduct,
      @NonNull MaterialButton btValiderMaterialGlutenFinScan,
      @NonNull ConstraintLayout collapsingToolbarContents,
      @NonNull AppCompatImageView collapsingtoolbarlayoutBackButton,
      @NonNull AppCompatImageView collapsingtoolbarlayoutHelpButton,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayoutNote,
      @NonNull TextView collapsingtoolbarlayoutTitle, @NonNull TextView emptyListTextview,
      @NonNull AppCompatImageView fabAddGluten,
      @NonNull NestedScrollView glutenProductsListScrollview,
      @NonNull ListView glutenProductsListview, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout priceAdditionLayout, @NonNull TextView prixPaye,
      @NonNull TextView prixPaye2, @NonNull TextView prixTotal, @NonNull TextView prixTotal2,
      @NonNull ConstraintLayout toolbarGlutenLayout, @NonNull Toolbar toolbarGlutenListProduct,
      @NonNull AppCompatImageView toolbarlayoutBackButton,
      @NonNull AppCompatImageView toolbarlayoutHelpButton,
      @NonNull TextView toolbarlayoutTitle) {
    // Copies the located views into the fields without creating, moving or modifying any of them.
    this.rootView = rootView;
    this.appbarGlutenListProduct = appbarGlutenListProduct;
    this.btValiderMaterialGlutenFinScan = btValiderMaterialGlutenFinScan;
    this.collapsingToolbarContents = collapsingToolbarContents;
    this.collapsingtoolbarlayoutBackButton = collapsingtoolbarlayoutBackButton;
    this.collapsingtoolbarlayoutHelpButton = collapsingtoolbarlayoutHelpButton;
    this.collapsingtoolbarlayoutNote = collapsingtoolbarlayoutNote;
    this.collapsingtoolbarlayoutTitle = collapsingtoolbarlayoutTitle;
    this.emptyListTextview = emptyListTextview;
    this.fabAddGluten = fabAddGluten;
    this.glutenProductsListScrollview = glutenProductsListScrollview;
    this.glutenProductsListview = glutenProductsListview;
    this.imageView4 = imageView4;
    this.priceAdditionLayout = priceAdditionLayout;
    this.prixPaye = prixPaye;
    this.prixPaye2 = prixPaye2;
    this.prixTotal = prixTotal;
    this.prixTotal2 = prixTotal2;
    this.toolbarGlutenLayout = toolbarGlutenLayout;
    this.toolbarGlutenListProduct = toolbarGlutenListProduct;
    this.toolbarlayoutBackButton = toolbarlayoutBackButton;
    this.toolbarlayoutHelpButton = toolbarlayoutHelpButton;
    this.toolbarlayoutTitle = toolbarlayoutTitle;
  }

  /**
   * Hands back the root that bind was given, which is the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root's XML layout
   * parameters are not resolved against a container.
   */
  @NonNull
  public static DemandeGlutenListProduitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent set to true throws a NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static DemandeGlutenListProduitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater only borrows parent to make layout
    // parameters; the explicit addView below is the sole place the root joins the parent.
    View root = inflater.inflate(R.layout.demande_gluten_list_produit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view, but the return statement casts it to CoordinatorLayout, so a
   * different root type throws ClassCastException once all lookups pass.
   */
  @NonNull
  public static DemandeGlutenListProduitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed check breaks out of this labeled block with id left at the failing id. For
    // example, if the app bar, button and all five header views are found but empty_list_textview
    // is not, the message names empty_list_textview.
    missingId: {
      id = R.id.appbar_gluten_list_product;
      // findChildViewById looks below rootView, not at rootView itself, so these ids must sit on
      // descendants.
      AppBarLayout appbarGlutenListProduct = ViewBindings.findChildViewById(rootView, id);
      if (appbarGlutenListProduct == null) {
        break missingId;
      }

      id = R.id.btValiderMaterialGlutenFinScan;
      MaterialButton btValiderMaterialGlutenFinScan = ViewBindings.findChildViewById(rootView, id);
      if (btValiderMaterialGlutenFinScan == null) {
        break missingId;
      }

      // These collapsing-toolbar and toolbarlayout ids are also looked up in the
      // demande_gluten_list binding; each binding searches only its own root, so the shared names
      // do not clash.
      id = R.id.collapsing_toolbar_contents;
      ConstraintLayout collapsingToolbarContents = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarContents == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_back_button;
      AppCompatImageView collapsingtoolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutBackButton == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_help_button;
      AppCompatImageView collapsingtoolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutHelpButton == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_note;
      CollapsingToolbarLayout collapsingtoolbarlayoutNote = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutNote == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout_title;
      TextView collapsingtoolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayoutTitle == null) {
        break missingId;
      }

      // Required even though it is a text for the empty state; its absence fails the whole bind
      // like any other view.
      id = R.id.empty_list_textview;
      TextView emptyListTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTextview == null) {
        break missingId;
      }

      id = R.id.fab_add_gluten;
      AppCompatImageView fabAddGluten = ViewBindings.findChildViewById(rootView, id);
      if (fabAddGluten == null) {
        break missingId;
      }

      id = R.id.gluten_products_list_scrollview;
      NestedScrollView glutenProductsListScrollview = ViewBindings.findChildViewById(rootView, id);
      if (glutenProductsListScrollview == null) {
        break missingId;
      }

      // Typed as the framework ListView, so the XML element must be a ListView or a subclass of
      // it.
      id = R.id.gluten_products_listview;
      ListView glutenProductsListview = ViewBindings.findChildViewById(rootView, id);
      if (glutenProductsListview == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.price_addition_layout;
      ConstraintLayout priceAdditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceAdditionLayout == null) {
        break missingId;
      }

      id = R.id.prix_paye;
      TextView prixPaye = ViewBindings.findChildViewById(rootView, id);
      if (prixPaye == null) {
        break missingId;
      }

      id = R.id.prix_paye2;
      TextView prixPaye2 = ViewBindings.findChildViewById(rootView, id);
      if (prixPaye2 == null) {
        break missingId;
      }

      id = R.id.prix_total;
      TextView prixTotal = ViewBindings.findChildViewById(rootView, id);
      if (prixTotal == null) {
        break missingId;
      }

      id = R.id.prix_total2;
      TextView prixTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (prixTotal2 == null) {
        break missingId;
      }

      id = R.id.toolbar_gluten_layout;
      ConstraintLayout toolbarGlutenLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGlutenLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_gluten_list_product;
      Toolbar toolbarGlutenListProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGlutenListProduct == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_back_button;
      AppCompatImageView toolbarlayoutBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_help_button;
      AppCompatImageView toolbarlayoutHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutHelpButton == null) {
        break missingId;
      }

      id = R.id.toolbarlayout_title;
      TextView toolbarlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarlayoutTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed, which is what makes the @NonNull fields
      // hold.
      return new DemandeGlutenListProduitBinding((CoordinatorLayout) rootView,
          appbarGlutenListProduct, btValiderMaterialGlutenFinScan, collapsingToolbarContents,
          collapsingtoolbarlayoutBackButton, collapsingtoolbarlayoutHelpButton,
          collapsingtoolbarlayoutNote, collapsingtoolbarlayoutTitle, emptyListTextview,
          fabAddGluten, glutenProductsListScrollview, glutenProductsListview, imageView4,
          priceAdditionLayout, prixPaye, prixPaye2, prixTotal, prixTotal2, toolbarGlutenLayout,
          toolbarGlutenListProduct, toolbarlayoutBackButton, toolbarlayoutHelpButton,
          toolbarlayoutTitle);
    }
    // Converts the numeric id that failed into its package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
