/*
 * Maps the views of the item_liste_assures_layout row onto typed, final fields. Either inflate
 * builds the row and passes its root to bind, or bind is called directly on an existing root, as
 * with a recycled row. bind resolves seven child views in a fixed order and creates the binding
 * only if none is missing. The root is a RelativeLayout, and the binding keeps direct references
 * to the views it found rather than looking them up again on each access.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListeAssuresLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of another class fails there with
   * ClassCastException.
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
  public final LinearLayout layoutInfoAssure;

  @NonNull
  public final TextView prenomAssure;

  /**
   * Typed as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View vueVide;

  /**
   * Private, so instances are created only by bind once every view is confirmed present.
   */
  private ItemListeAssuresLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkAssure, @NonNull TextView dateNaissanceAssure,
      @NonNull ImageView imageProfil, @NonNull RelativeLayout layoutContenuCelluleAssure,
      @NonNull LinearLayout layoutInfoAssure, @NonNull TextView prenomAssure, @NonNull View vueVide) {
    this.rootView = rootView;
    this.checkAssure = checkAssure;
    this.dateNaissanceAssure = dateNaissanceAssure;
    this.imageProfil = imageProfil;
    this.layoutContenuCelluleAssure = layoutContenuCelluleAssure;
    this.layoutInfoAssure = layoutInfoAssure;
    this.prenomAssure = prenomAssure;
    this.vueVide = vueVide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemListeAssuresLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemListeAssuresLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off keeps the return value as the row root. Attaching, when asked,
    // happens just after.
    View root = inflater.inflate(R.layout.item_liste_assures_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeAssuresLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The first null lookup exits the block with id set to the id that was not found.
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

      // The child lookup searches below the root, so this RelativeLayout must be a descendant. The
      // root itself is never matched, even though it is a RelativeLayout too.
      id = R.id.layout_contenu_cellule_assure;
      RelativeLayout layoutContenuCelluleAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutContenuCelluleAssure == null) {
        break missingId;
      }

      id = R.id.layout_info_assure;
      LinearLayout layoutInfoAssure = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoAssure == null) {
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

      // Reached only when all seven lookups succeeded.
      return new ItemListeAssuresLayoutBinding((RelativeLayout) rootView, checkAssure,
          dateNaissanceAssure, imageProfil, layoutContenuCelluleAssure, layoutInfoAssure,
          prenomAssure, vueVide);
    }
    // Reports only the first absent view in lookup order. If both image_profil and vue_vide are
    // missing, the message names image_profil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
