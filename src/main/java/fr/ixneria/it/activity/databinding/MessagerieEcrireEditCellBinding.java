/*
 * Binds the editable cell layout messagerie_ecrire_edit_cell to four typed child views: two text
 * views, an image and an edit field. A caller inflates it through an inflate overload or passes an
 * existing root to bind. bind checks the four ids in order and either builds the immutable binding
 * or throws on the first gap, so a holder of this object can use every field without null checks.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieEcrireEditCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afficherCellule;

  @NonNull
  public final ImageView chevronCell;

  @NonNull
  public final EditText saisieCellule;

  @NonNull
  public final TextView titreCellule;

  private MessagerieEcrireEditCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afficherCellule, @NonNull ImageView chevronCell,
      @NonNull EditText saisieCellule, @NonNull TextView titreCellule) {
    this.rootView = rootView;
    this.afficherCellule = afficherCellule;
    this.chevronCell = chevronCell;
    this.saisieCellule = saisieCellule;
    this.titreCellule = titreCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieEcrireEditCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the cell with no parent, so it carries no parent-specific layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireEditCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is used directly for addView.
    View root = inflater.inflate(R.layout.messagerie_ecrire_edit_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireEditCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup. For a root lacking only saisie_cellule, the first two
      // lookups succeed, the break leaves id at R.id.saisie_cellule, and titre_cellule is never
      // searched.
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

      id = R.id.saisie_cellule;
      EditText saisieCellule = ViewBindings.findChildViewById(rootView, id);
      if (saisieCellule == null) {
        break missingId;
      }

      id = R.id.titre_cellule;
      TextView titreCellule = ViewBindings.findChildViewById(rootView, id);
      if (titreCellule == null) {
        break missingId;
      }

      return new MessagerieEcrireEditCellBinding((RelativeLayout) rootView, afficherCellule,
          chevronCell, saisieCellule, titreCellule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
