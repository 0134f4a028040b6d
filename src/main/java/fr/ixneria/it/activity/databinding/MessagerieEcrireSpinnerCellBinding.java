/*
 * Binds messagerie_ecrire_spinner_cell, exposing two text views and a Spinner as typed final
 * fields. The inflate overloads create the RelativeLayout root detached, optionally add it to the
 * given parent, and hand it to bind. bind looks up the three ids in a fixed order and either
 * builds the binding or throws, naming the first one absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class MessagerieEcrireSpinnerCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView afficherCellule;

  @NonNull
  public final Spinner spinnerMessagerie;

  @NonNull
  public final TextView titreCellule;

  private MessagerieEcrireSpinnerCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView afficherCellule, @NonNull Spinner spinnerMessagerie,
      @NonNull TextView titreCellule) {
    this.rootView = rootView;
    this.afficherCellule = afficherCellule;
    this.spinnerMessagerie = spinnerMessagerie;
    this.titreCellule = titreCellule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagerieEcrireSpinnerCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagerieEcrireSpinnerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the inflater itself never attaches the
    // view.
    View root = inflater.inflate(R.layout.messagerie_ecrire_spinner_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagerieEcrireSpinnerCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.afficher_cellule;
      TextView afficherCellule = ViewBindings.findChildViewById(rootView, id);
      if (afficherCellule == null) {
        break missingId;
      }

      // If the spinner is absent, id holds R.id.spinner_messagerie at the break, afficher_cellule
      // has already been found, and titre_cellule is never searched.
      id = R.id.spinner_messagerie;
      Spinner spinnerMessagerie = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMessagerie == null) {
        break missingId;
      }

      id = R.id.titre_cellule;
      TextView titreCellule = ViewBindings.findChildViewById(rootView, id);
      if (titreCellule == null) {
        break missingId;
      }

      return new MessagerieEcrireSpinnerCellBinding((RelativeLayout) rootView, afficherCellule,
          spinnerMessagerie, titreCellule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
