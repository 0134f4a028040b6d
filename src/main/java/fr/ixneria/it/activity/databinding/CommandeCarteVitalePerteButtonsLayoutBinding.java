/*
 * Binds the commande_carte_vitale_perte_buttons_layout layout. inflate builds the tree and passes
 * its root to bind, which finds the two buttons by id and throws, naming the id, if either is
 * absent. The footerLayout field is not looked up: it is the root view itself, so an instance
 * holds the root twice alongside two distinct buttons.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CommandeCarteVitalePerteButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton declarationPerteBouton;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final MaterialButton suivantBouton;

  private CommandeCarteVitalePerteButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton declarationPerteBouton, @NonNull ConstraintLayout footerLayout,
      @NonNull MaterialButton suivantBouton) {
    this.rootView = rootView;
    this.declarationPerteBouton = declarationPerteBouton;
    this.footerLayout = footerLayout;
    this.suivantBouton = suivantBouton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandeCarteVitalePerteButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandeCarteVitalePerteButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root rather than parent; adding
    // root to parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.commande_carte_vitale_perte_buttons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandeCarteVitalePerteButtonsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.declaration_perte_bouton;
      MaterialButton declarationPerteBouton = ViewBindings.findChildViewById(rootView, id);
      if (declarationPerteBouton == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed, because the root view is reused as
      // footerLayout. A failure after this point therefore reports suivant_bouton's id, never the
      // footer's.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.suivant_bouton;
      MaterialButton suivantBouton = ViewBindings.findChildViewById(rootView, id);
      if (suivantBouton == null) {
        break missingId;
      }

      // footerLayout and the root cast here are the same object, so getRoot() == footerLayout
      // holds for every instance.
      return new CommandeCarteVitalePerteButtonsLayoutBinding((ConstraintLayout) rootView,
          declarationPerteBouton, footerLayout, suivantBouton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
