/*
 * Binds an editable title-and-subtitle cell layout to typed fields: a container, two text views
 * and an image. Both inflate overloads end in bind, which looks up the four children by ID in a
 * fixed order. The first missing ID throws a NullPointerException naming that resource, and none
 * after it is checked. When all are found, the private constructor stores them with the root, so
 * callers can read every field without null checks.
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

public final class ProfilTitreSousTitreModifierCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by ID below rootView, so it is a different object from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout celluleModifierProfil;

  @NonNull
  public final TextView contenuTSTModifierCell;

  @NonNull
  public final ImageView imageCrayonTSTModifierCell;

  @NonNull
  public final TextView titreTSTModifierCell;

  private ProfilTitreSousTitreModifierCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout celluleModifierProfil, @NonNull TextView contenuTSTModifierCell,
      @NonNull ImageView imageCrayonTSTModifierCell, @NonNull TextView titreTSTModifierCell) {
    this.rootView = rootView;
    this.celluleModifierProfil = celluleModifierProfil;
    this.contenuTSTModifierCell = contenuTSTModifierCell;
    this.imageCrayonTSTModifierCell = imageCrayonTSTModifierCell;
    this.titreTSTModifierCell = titreTSTModifierCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilTitreSousTitreModifierCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilTitreSousTitreModifierCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment to the addView below; passing parent
    // still lets it set layout parameters, and a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.profil_titre_sous_titre_modifier_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilTitreSousTitreModifierCellBinding bind(@NonNull View rootView) {
    // Search is limited to views under rootView, so an ID carried only by the root itself is not
    // found here and throws.
    RelativeLayout celluleModifierProfil = ViewBindings.findChildViewById(rootView, R.id.celluleModifierProfil);
    if (celluleModifierProfil == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.celluleModifierProfil)));
    }

    TextView contenuTSTModifierCell = ViewBindings.findChildViewById(rootView, R.id.contenuTSTModifierCell);
    if (contenuTSTModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.contenuTSTModifierCell)));
    }

    // If the view with this ID is not an ImageView, this assignment throws ClassCastException,
    // because the generic lookup casts to the declared type.
    ImageView imageCrayonTSTModifierCell = ViewBindings.findChildViewById(rootView, R.id.imageCrayonTSTModifierCell);
    if (imageCrayonTSTModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.imageCrayonTSTModifierCell)));
    }

    TextView titreTSTModifierCell = ViewBindings.findChildViewById(rootView, R.id.titreTSTModifierCell);
    if (titreTSTModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titreTSTModifierCell)));
    }

    // The cast requires the layout's root element to be a RelativeLayout; otherwise
    // ClassCastException is thrown after every lookup has passed.
    return new ProfilTitreSousTitreModifierCellBinding((RelativeLayout) rootView,
        celluleModifierProfil, contenuTSTModifierCell, imageCrayonTSTModifierCell,
        titreTSTModifierCell);
  }
}
