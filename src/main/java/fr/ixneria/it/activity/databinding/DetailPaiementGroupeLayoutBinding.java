/*
 * Binds detail_paiement_groupe_layout: a RelativeLayout root over an inner RelativeLayout, an
 * ImageView and two TextViews. The inflate path and a direct bind call share the same lookup
 * chain, which checks four children in a fixed order and stores them in public final fields. A
 * missing child raises a NullPointerException whose message carries that child's resource name.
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

public final class DetailPaiementGroupeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cellulePaiementGroup;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView titre;

  @NonNull
  public final TextView valeur;

  private DetailPaiementGroupeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cellulePaiementGroup, @NonNull ImageView chevron,
      @NonNull TextView titre, @NonNull TextView valeur) {
    this.rootView = rootView;
    this.cellulePaiementGroup = cellulePaiementGroup;
    this.chevron = chevron;
    this.titre = titre;
    this.valeur = valeur;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPaiementGroupeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPaiementGroupeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_paiement_groupe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPaiementGroupeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cellule_paiement_group is a separate view from the root returned by getRoot. It is
      // searched for below the root like any other child.
      RelativeLayout cellulePaiementGroup = ViewBindings.findChildViewById(rootView, R.id.cellule_paiement_group);
      if (cellulePaiementGroup == null) {
        id = R.id.cellule_paiement_group;
        break missingId;
      }

      ImageView chevron = ViewBindings.findChildViewById(rootView, R.id.chevron);
      if (chevron == null) {
        id = R.id.chevron;
        break missingId;
      }

      // R.id.titre and R.id.valeur are the same ID constants the item binding looks up. Each bind
      // searches only under the root it is given.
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

      // The root is cast to RelativeLayout. A root of another type fails here with a
      // ClassCastException, after all four children were found.
      return new DetailPaiementGroupeLayoutBinding((RelativeLayout) rootView,
          cellulePaiementGroup, chevron, titre, valeur);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
