/*
 * Binds an editable cell layout to typed fields: a container found by ID inside the root, two text
 * views and an image. The inflate overloads create the view tree and delegate to bind, which looks
 * each child up in a fixed order and fails on the first missing one. Only after all four are found
 * does the private constructor store them with the root, so a bound instance never holds a null
 * view.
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

public final class ProfilModifierCellBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the item container in other bindings, cellsModifier is a separate
   * view found by ID under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellsModifier;

  @NonNull
  public final TextView contenuModifierCell;

  @NonNull
  public final ImageView imageCrayonModifierCell;

  @NonNull
  public final TextView titreModifierCell;

  private ProfilModifierCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellsModifier, @NonNull TextView contenuModifierCell,
      @NonNull ImageView imageCrayonModifierCell, @NonNull TextView titreModifierCell) {
    this.rootView = rootView;
    this.cellsModifier = cellsModifier;
    this.contenuModifierCell = contenuModifierCell;
    this.imageCrayonModifierCell = imageCrayonModifierCell;
    this.titreModifierCell = titreModifierCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilModifierCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the root then gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilModifierCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets parent supply layout parameters; attaching
    // is left to addView below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.profil_modifier_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilModifierCellBinding bind(@NonNull View rootView) {
    // The search starts below rootView, so cellsModifier is a descendant of the root, not the root
    // itself; a missing ID throws NullPointerException naming the ID's resource name.
    RelativeLayout cellsModifier = ViewBindings.findChildViewById(rootView, R.id.cells_modifier);
    if (cellsModifier == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.cells_modifier)));
    }

    // Lookups run in this order; if both this ID and a later one are missing, only this one
    // appears in the exception.
    TextView contenuModifierCell = ViewBindings.findChildViewById(rootView, R.id.contenuModifierCell);
    if (contenuModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.contenuModifierCell)));
    }

    ImageView imageCrayonModifierCell = ViewBindings.findChildViewById(rootView, R.id.imageCrayonModifierCell);
    if (imageCrayonModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.imageCrayonModifierCell)));
    }

    TextView titreModifierCell = ViewBindings.findChildViewById(rootView, R.id.titreModifierCell);
    if (titreModifierCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titreModifierCell)));
    }

    // The cast requires the layout's root element to be a RelativeLayout; any other root type
    // throws ClassCastException here, after all lookups succeeded.
    return new ProfilModifierCellBinding((RelativeLayout) rootView, cellsModifier,
        contenuModifierCell, imageCrayonModifierCell, titreModifierCell);
  }
}
