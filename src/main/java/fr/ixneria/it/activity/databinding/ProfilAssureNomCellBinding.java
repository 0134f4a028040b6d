/*
 * Holds typed references to a profile cell inflated from profil_assure_nom_cell. Its LinearLayout
 * root contains a RelativeLayout, four TextViews and an ImageView. inflate builds the tree and
 * delegates to bind. bind resolves all six children by id in a fixed order and throws on the first
 * absent one. Every public field is final and set only by the private constructor, so the holder
 * is complete or is not created at all.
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

public final class ProfilAssureNomCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id as a child of the root, not the root itself; getRoot returns the outer
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout celluleProfil;

  @NonNull
  public final TextView contenuTSTCell;

  @NonNull
  public final TextView dateNaissanceAssureCell;

  @NonNull
  public final ImageView infoTSTCell;

  @NonNull
  public final TextView nomPrenomAssureCell;

  @NonNull
  public final TextView titreTSTCell;

  private ProfilAssureNomCellBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout celluleProfil, @NonNull TextView contenuTSTCell,
      @NonNull TextView dateNaissanceAssureCell, @NonNull ImageView infoTSTCell,
      @NonNull TextView nomPrenomAssureCell, @NonNull TextView titreTSTCell) {
    this.rootView = rootView;
    this.celluleProfil = celluleProfil;
    this.contenuTSTCell = contenuTSTCell;
    this.dateNaissanceAssureCell = dateNaissanceAssureCell;
    this.infoTSTCell = infoTSTCell;
    this.nomPrenomAssureCell = nomPrenomAssureCell;
    this.titreTSTCell = titreTSTCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilAssureNomCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so container layout params are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilAssureNomCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the branch below. A given parent still shapes the layout
    // params. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profil_assure_nom_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilAssureNomCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is celluleProfil, contenuTSTCell, dateNaissanceAssureCell, infoTSTCell,
    // nomPrenomAssureCell, titreTSTCell. For example, if the first two are found and
    // dateNaissanceAssureCell is absent, id stays R.id.dateNaissanceAssureCell, the remaining
    // three are not searched, and the message names that id.
    missingId: {
      id = R.id.celluleProfil;
      RelativeLayout celluleProfil = ViewBindings.findChildViewById(rootView, id);
      if (celluleProfil == null) {
        break missingId;
      }

      id = R.id.contenuTSTCell;
      TextView contenuTSTCell = ViewBindings.findChildViewById(rootView, id);
      if (contenuTSTCell == null) {
        break missingId;
      }

      id = R.id.dateNaissanceAssureCell;
      TextView dateNaissanceAssureCell = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissanceAssureCell == null) {
        break missingId;
      }

      id = R.id.infoTSTCell;
      ImageView infoTSTCell = ViewBindings.findChildViewById(rootView, id);
      if (infoTSTCell == null) {
        break missingId;
      }

      id = R.id.nomPrenomAssureCell;
      TextView nomPrenomAssureCell = ViewBindings.findChildViewById(rootView, id);
      if (nomPrenomAssureCell == null) {
        break missingId;
      }

      id = R.id.titreTSTCell;
      TextView titreTSTCell = ViewBindings.findChildViewById(rootView, id);
      if (titreTSTCell == null) {
        break missingId;
      }

      // Casting the root only after all lookups means a missing child is reported even when the
      // root type would also be wrong. A non-LinearLayout root throws ClassCastException here.
      return new ProfilAssureNomCellBinding((LinearLayout) rootView, celluleProfil, contenuTSTCell,
          dateNaissanceAssureCell, infoTSTCell, nomPrenomAssureCell, titreTSTCell);
    }
    // Turns the recorded id into its package:type/entry resource name so the exception identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
