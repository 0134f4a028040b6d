/*
 * Binds the cell layout messagerie_ecrire_info_cell, exposing two text views and an image view as
 * final fields. Both inflate overloads feed the inflated root to bind, which looks up the three
 * ids in a fixed order and creates the binding only when all are present.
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

public final class MessagerieEcrireInfoCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afficherCellule;

  @NonNull
  public final ImageView chevronCell;

  @NonNull
  public final TextView titreCellule;

  private MessagerieEcrireInfoCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afficherCellule, @NonNull ImageView chevronCell,
      @NonNull TextView titreCellule) {
    this.rootView = rootView;
    this.afficherCellule = afficherCellule;
    this.chevronCell = chevronCell;
    this.titreCellule = titreCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieEcrireInfoCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireInfoCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.messagerie_ecrire_info_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireInfoCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is confined to this rootView's descendants, so the same id names used in other
      // cell layouts do not clash.
      id = R.id.afficher_cellule;
      TextView afficherCellule = ViewBindings.findChildViewById(rootView, id);
      if (afficherCellule == null) {
        break missingId;
      }

      id = R.id.chevron_cell;
      ImageView chevronCell = ViewBindings.findChildViewById(rootView, id);
      if (chevronCell == null) {
        break missingId;
      }

      id = R.id.titre_cellule;
      TextView titreCellule = ViewBindings.findChildViewById(rootView, id);
      if (titreCellule == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new MessagerieEcrireInfoCellBinding((RelativeLayout) rootView, afficherCellule,
          chevronCell, titreCellule);
    }
    // Resolves the last assigned id, which is the first one found missing, into its resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
