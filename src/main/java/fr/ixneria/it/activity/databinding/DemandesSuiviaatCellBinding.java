/*
 * Binds demandes_suiviaat_cell, a RelativeLayout with two TextViews. The static inflate overloads
 * inflate the layout and delegate to bind, which looks up both children in turn and wraps them,
 * with the root, in a holder of public final fields. A missing child stops the lookup and raises a
 * NullPointerException carrying its resource name.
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

public final class DemandesSuiviaatCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView suiviaatCellInfo;

  @NonNull
  public final TextView suiviaatCellTitre;

  private DemandesSuiviaatCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView suiviaatCellInfo, @NonNull TextView suiviaatCellTitre) {
    this.rootView = rootView;
    this.suiviaatCellInfo = suiviaatCellInfo;
    this.suiviaatCellTitre = suiviaatCellTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandesSuiviaatCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandesSuiviaatCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demandes_suiviaat_cell, parent, false);
    // Attaching happens here rather than inside inflate. With attachToParent true, the parent must
    // be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandesSuiviaatCellBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // already set. For example, if suiviaat_cell_info is found but suiviaat_cell_titre is not, id
    // becomes R.id.suiviaat_cell_titre and that is the ID reported.
    missingId: {
      TextView suiviaatCellInfo = ViewBindings.findChildViewById(rootView, R.id.suiviaat_cell_info);
      if (suiviaatCellInfo == null) {
        id = R.id.suiviaat_cell_info;
        break missingId;
      }

      TextView suiviaatCellTitre = ViewBindings.findChildViewById(rootView, R.id.suiviaat_cell_titre);
      if (suiviaatCellTitre == null) {
        id = R.id.suiviaat_cell_titre;
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type gives a
      // ClassCastException here.
      return new DemandesSuiviaatCellBinding((RelativeLayout) rootView, suiviaatCellInfo,
          suiviaatCellTitre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
