/*
 * Binds a title-and-subtitle cell layout to typed fields: a container, an image and two text
 * views. The inflate overloads build the view tree and hand it to bind, which looks up each child
 * by ID in a fixed order and throws at the first one missing. Once all are found, the private
 * constructor stores them with the root, so every field of a returned binding is non-null.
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

public final class ProfilTitreSousTitreCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view found by ID below rootView, not the root itself; getRoot and this field return
   * different objects.
   */
  @NonNull
  public final RelativeLayout celluleProfil;

  @NonNull
  public final ImageView chevronTSTCell;

  @NonNull
  public final TextView contenuTSTCell;

  @NonNull
  public final TextView titreTSTCell;

  private ProfilTitreSousTitreCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout celluleProfil, @NonNull ImageView chevronTSTCell,
      @NonNull TextView contenuTSTCell, @NonNull TextView titreTSTCell) {
    this.rootView = rootView;
    this.celluleProfil = celluleProfil;
    this.chevronTSTCell = chevronTSTCell;
    this.contenuTSTCell = contenuTSTCell;
    this.titreTSTCell = titreTSTCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilTitreSousTitreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilTitreSousTitreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from parent without
    // attaching it; the addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.profil_titre_sous_titre_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilTitreSousTitreCellBinding bind(@NonNull View rootView) {
    // Generic lookup: if the view with this ID is not a RelativeLayout, the assignment throws
    // ClassCastException; if absent, the check below throws NullPointerException naming the
    // resource.
    RelativeLayout celluleProfil = ViewBindings.findChildViewById(rootView, R.id.celluleProfil);
    if (celluleProfil == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.celluleProfil)));
    }

    ImageView chevronTSTCell = ViewBindings.findChildViewById(rootView, R.id.chevronTSTCell);
    if (chevronTSTCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.chevronTSTCell)));
    }

    TextView contenuTSTCell = ViewBindings.findChildViewById(rootView, R.id.contenuTSTCell);
    if (contenuTSTCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.contenuTSTCell)));
    }

    TextView titreTSTCell = ViewBindings.findChildViewById(rootView, R.id.titreTSTCell);
    if (titreTSTCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titreTSTCell)));
    }

    // The cast requires the layout's root element to be a RelativeLayout; a different root type
    // throws ClassCastException here.
    return new ProfilTitreSousTitreCellBinding((RelativeLayout) rootView, celluleProfil,
        chevronTSTCell, contenuTSTCell, titreTSTCell);
  }
}
