/*
 * Binds detail_paiement_item_layout, whose root is a LinearLayout holding an inner LinearLayout
 * and three TextViews. inflate produces the tree and bind looks up the four children in order. The
 * first absent child triggers a NullPointerException with its resource name; otherwise all four
 * references are stored in public final fields.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DetailPaiementItemLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that narrower type, and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout celluleChildPaiement;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView titre;

  @NonNull
  public final TextView valeur;

  private DetailPaiementItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout celluleChildPaiement, @NonNull TextView info, @NonNull TextView titre,
      @NonNull TextView valeur) {
    this.rootView = rootView;
    this.celluleChildPaiement = celluleChildPaiement;
    this.info = info;
    this.titre = titre;
    this.valeur = valeur;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPaiementItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPaiementItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_paiement_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPaiementItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout celluleChildPaiement = ViewBindings.findChildViewById(rootView, R.id.cellule_child_paiement);
      if (celluleChildPaiement == null) {
        id = R.id.cellule_child_paiement;
        break missingId;
      }

      // info, titre and valeur are fetched as TextView; the cast happens inside the generic
      // lookup, at the assignment.
      TextView info = ViewBindings.findChildViewById(rootView, R.id.info);
      if (info == null) {
        id = R.id.info;
        break missingId;
      }

      TextView titre = ViewBindings.findChildViewById(rootView, R.id.titre);
      if (titre == null) {
        id = R.id.titre;
        break missingId;
      }

      TextView valeur = ViewBindings.findChildViewById(rootView, R.id.valeur);
      if (valeur == null) {
        id = R.id.valeur;
        break missingId;
      }

      // The cast to LinearLayout matches the declared root type. A root that is not a LinearLayout
      // or subclass throws ClassCastException here.
      return new DetailPaiementItemLayoutBinding((LinearLayout) rootView, celluleChildPaiement, info,
          titre, valeur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
