/*
 * Binds a title cell layout, a container and one text view, to typed fields. inflate creates the
 * view tree and passes it to bind, which looks up both children by ID and stores them with the
 * root through the private constructor.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ProfilTitreCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerCells;

  @NonNull
  public final TextView titreCell;

  private ProfilTitreCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerCells, @NonNull TextView titreCell) {
    this.rootView = rootView;
    this.headerCells = headerCells;
    this.titreCell = titreCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilTitreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilTitreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment happens only through addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.profil_titre_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilTitreCellBinding bind(@NonNull View rootView) {
    // Found by ID under rootView, so headerCells is a descendant and not the root; if missing,
    // NullPointerException names the ID's full resource name.
    RelativeLayout headerCells = ViewBindings.findChildViewById(rootView, R.id.header_cells);
    if (headerCells == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.header_cells)));
    }

    TextView titreCell = ViewBindings.findChildViewById(rootView, R.id.titreCell);
    if (titreCell == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.titreCell)));
    }

    // Needs the layout's root element to be a RelativeLayout, or ClassCastException is thrown
    // here.
    return new ProfilTitreCellBinding((RelativeLayout) rootView, headerCells, titreCell);
  }
}
