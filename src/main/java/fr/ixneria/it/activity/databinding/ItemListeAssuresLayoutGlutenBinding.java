/*
 * Binds the six views of item_liste_assures_layout_gluten to typed fields. The path is inflate,
 * then bind, then the private constructor. The ids are those of item_liste_assures_layout without
 * layout_info_assure, so the two bindings are not interchangeable. bind stops at the first view it
 * cannot find and throws, so a binding always holds six non-null views.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListeAssuresLayoutGlutenBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so any other root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkAssure;

  @NonNull
  public final TextView dateNaissanceAssure;

  @NonNull
  public final ImageView imageProfil;

  @NonNull
  public final RelativeLayout layoutContenuCelluleAssure;

  @NonNull
  public final TextView prenomAssure;

  /**
   * Declared as plain View, so any view class under vue_vide satisfies the lookup.
   */
  @NonNull
  public final View vueVide;

  /**
   * Private, so construction passes through bind's checks.
   */
  private ItemListeAssuresLayoutGlutenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkAssure, @NonNull TextView dateNaissanceAssure,
      @NonNull ImageView imageProfil, @NonNull RelativeLayout layoutContenuCelluleAssure,
      @NonNull TextView prenomAssure, @NonNull View vueVide) {
    this.rootView = rootView;
    this.checkAssure = checkAssure;
    this.dateNaissanceAssure = dateNaissanceAssure;
    this.imageProfil = imageProfil;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.prenomAssure = prenomAssure;
    this.vueVide = vueVide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row has no container layout params until it is added.
   */
  @NonNull
  public static ItemListeAssuresLayoutGlutenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ItemListeAssuresLayoutGlutenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the row root, not the parent, comes back from inflation.
    View root = inflater.inflate(R.layout.item_liste_assures_layout_gluten, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeAssuresLayoutGlutenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, leaving id on the view that was missing.
    missingId: {
      id = R.id.check_assure;
      ImageView checkAssure = ViewBindings.findChildViewById(rootView, id);
      if (checkAssure == null) {
        break missingId;
      }

      id = R.id.date_naissance_assure;
      TextView dateNaissanceAssure = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceAssure == null) {
        break missingId;
      }

      id = R.id.image_profil;
      ImageView imageProfil = ViewBindings.findChildViewById(rootView, id);
      if (imageProfil == null) {
        break missingId;
      }

      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
        break missingId;
      }

      id = R.id.prenom_assure;
      TextView prenomAssure = ViewBindings.findChildViewById(rootView, id);
      if (prenomAssure == null) {
        break missingId;
      }

      id = R.id.vue_vide;
      View vueVide = ViewBindings.findChildViewById(rootView, id);
      if (vueVide == null) {
        break missingId;
      }

      // Reached only once all six views are found.
      return new ItemListeAssuresLayoutGlutenBinding((RelativeLayout) rootView, checkAssure,
          dateNaissanceAssure, imageProfil, layoutContenuCelluleAssure, prenomAssure, vueVide);
    }
    // Only the first missing view in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
