/*
 * Inflates or wraps the messagerie_ecrire_taille_txt_cell layout and keeps final references to its
 * RelativeLayout root and seven child views. Both inflate overloads end in bind. bind looks up
 * each child id in a fixed order and reaches the private constructor only when every one is found.
 * The first missing id stops the lookups and is reported by name in a NullPointerException, so a
 * caller either gets a fully populated binding or none.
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

public final class MessagerieEcrireTailleTxtCellBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout, so any other root type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView affichageCellule;

  @NonNull
  public final ImageView augmenterTaille;

  @NonNull
  public final RelativeLayout cadreCellule;

  @NonNull
  public final ImageView diminuerTaille;

  @NonNull
  public final ImageView supprimerMsg;

  @NonNull
  public final TextView titreCellule;

  @NonNull
  public final View viewCellule;

  /**
   * Private so that instances come only from bind, after every field has been checked to be
   * non-null.
   */
  private MessagerieEcrireTailleTxtCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView affichageCellule, @NonNull ImageView augmenterTaille,
      @NonNull RelativeLayout cadreCellule, @NonNull ImageView diminuerTaille,
      @NonNull ImageView supprimerMsg, @NonNull TextView titreCellule, @NonNull View viewCellule) {
    this.rootView = rootView;
    this.affichageCellule = affichageCellule;
    this.augmenterTaille = augmenterTaille;
    this.cadreCellule = cadreCellule;
    this.diminuerTaille = diminuerTaille;
    this.supprimerMsg = supprimerMsg;
    this.titreCellule = titreCellule;
    this.viewCellule = viewCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static MessagerieEcrireTailleTxtCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireTailleTxtCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view; attachment happens below, only when asked.
    View root = inflater.inflate(R.layout.messagerie_ecrire_taille_txt_cell, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireTailleTxtCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its null check, so after a break id still holds the first id that
    // was not found, and the later ids are never looked up.
    missingId: {
      id = R.id.affichage_cellule;
      TextView affichageCellule = ViewBindings.findChildViewById(rootView, id);
      if (affichageCellule == null) {
        break missingId;
      }

      id = R.id.augmenterTaille;
      ImageView augmenterTaille = ViewBindings.findChildViewById(rootView, id);
      if (augmenterTaille == null) {
        break missingId;
      }

      id = R.id.cadreCellule;
      RelativeLayout cadreCellule = ViewBindings.findChildViewById(rootView, id);
      if (cadreCellule == null) {
        break missingId;
      }

      id = R.id.diminuerTaille;
      ImageView diminuerTaille = ViewBindings.findChildViewById(rootView, id);
      if (diminuerTaille == null) {
        break missingId;
      }

      id = R.id.supprimerMsg;
      ImageView supprimerMsg = ViewBindings.findChildViewById(rootView, id);
      if (supprimerMsg == null) {
        break missingId;
      }

      id = R.id.titre_cellule;
      TextView titreCellule = ViewBindings.findChildViewById(rootView, id);
      if (titreCellule == null) {
        break missingId;
      }

      id = R.id.viewCellule;
      View viewCellule = ViewBindings.findChildViewById(rootView, id);
      if (viewCellule == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; another type throws
      // ClassCastException here.
      return new MessagerieEcrireTailleTxtCellBinding((RelativeLayout) rootView, affichageCellule,
          augmenterTaille, cadreCellule, diminuerTaille, supprimerMsg, titreCellule, viewCellule);
    }
    // Turns the numeric id into its resource name for the message, so a missing R.id.viewCellule
    // is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
