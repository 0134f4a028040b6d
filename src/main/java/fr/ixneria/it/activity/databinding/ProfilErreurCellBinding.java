/*
 * Holds typed references to an error cell inflated from profil_erreur_cell. Its RelativeLayout
 * root contains another RelativeLayout, two ImageViews and a TextView. inflate creates the tree
 * and calls bind. bind looks up the four children by id in order and builds the holder only when
 * every lookup succeeds. cellsErreurProfil is a separate child found by id, not the root.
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

public final class ProfilErreurCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A distinct view below the root, resolved by id; getRoot returns the outer RelativeLayout.
   */
  @NonNull
  public final RelativeLayout cellsErreurProfil;

  @NonNull
  public final ImageView chevronErreurCell;

  @NonNull
  public final TextView contenuErreurCell;

  @NonNull
  public final ImageView croixErreurCell;

  private ProfilErreurCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellsErreurProfil, @NonNull ImageView chevronErreurCell,
      @NonNull TextView contenuErreurCell, @NonNull ImageView croixErreurCell) {
    this.rootView = rootView;
    this.cellsErreurProfil = cellsErreurProfil;
    this.chevronErreurCell = chevronErreurCell;
    this.contenuErreurCell = contenuErreurCell;
    this.croixErreurCell = croixErreurCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilErreurCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilErreurCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment in the branch below, while a given parent still supplies
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profil_erreur_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilErreurCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go cells_erreur_profil, chevron, contenu, croix. If only the chevron is absent, id
    // holds R.id.chevronErreurCell and the last two are skipped.
    missingId: {
      id = R.id.cells_erreur_profil;
      RelativeLayout cellsErreurProfil = ViewBindings.findChildViewById(rootView, id);
      if (cellsErreurProfil == null) {
        break missingId;
      }

      id = R.id.chevronErreurCell;
      ImageView chevronErreurCell = ViewBindings.findChildViewById(rootView, id);
      if (chevronErreurCell == null) {
        break missingId;
      }

      id = R.id.contenuErreurCell;
      TextView contenuErreurCell = ViewBindings.findChildViewById(rootView, id);
      if (contenuErreurCell == null) {
        break missingId;
      }

      id = R.id.croixErreurCell;
      ImageView croixErreurCell = ViewBindings.findChildViewById(rootView, id);
      if (croixErreurCell == null) {
        break missingId;
      }

      // The root cast comes after all lookups and throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ProfilErreurCellBinding((RelativeLayout) rootView, cellsErreurProfil,
          chevronErreurCell, contenuErreurCell, croixErreurCell);
    }
    // Converts the id where the search stopped into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
