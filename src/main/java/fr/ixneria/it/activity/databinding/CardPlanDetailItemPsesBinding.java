/*
 * Binding for the card_plan_detail_item_pses layout, holding its two images, three text views and
 * the identiteLayout container. Callers get an instance either from inflate, which inflates
 * detached and optionally attaches to a parent, or from bind on an existing view. bind checks the
 * six ids in declaration order and builds the binding only when all are present.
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

import fr.ixneria.it.activity.R;

public final class CardPlanDetailItemPsesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activite;

  @NonNull
  public final ImageView flecheRose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout identiteLayout;

  @NonNull
  public final TextView nom;

  @NonNull
  public final TextView prenomTitre;

  /**
   * Private constructor with bind as its only caller, so every field is non-null once an instance
   * exists.
   */
  private CardPlanDetailItemPsesBinding(@NonNull RelativeLayout rootView, @NonNull TextView activite,
      @NonNull ImageView flecheRose, @NonNull ImageView icon,
      @NonNull RelativeLayout identiteLayout, @NonNull TextView nom,
      @NonNull TextView prenomTitre) {
    this.rootView = rootView;
    this.activite = activite;
    this.flecheRose = flecheRose;
    this.icon = icon;
    this.identiteLayout = identiteLayout;
    this.nom = nom;
    this.prenomTitre = prenomTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlanDetailItemPsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlanDetailItemPsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching and makes it return the layout root; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_plan_detail_item_pses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlanDetailItemPsesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies exactly the view
    // that was missing.
    missingId: {
      id = R.id.activite;
      TextView activite = rootView.findViewById(id);
      if (activite == null) {
        break missingId;
      }

      id = R.id.flecheRose;
      ImageView flecheRose = rootView.findViewById(id);
      if (flecheRose == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.identiteLayout;
      RelativeLayout identiteLayout = rootView.findViewById(id);
      if (identiteLayout == null) {
        break missingId;
      }

      id = R.id.nom;
      TextView nom = rootView.findViewById(id);
      if (nom == null) {
        break missingId;
      }

      id = R.id.prenom_titre;
      TextView prenomTitre = rootView.findViewById(id);
      if (prenomTitre == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root must be a
      // RelativeLayout or the cast fails.
      return new CardPlanDetailItemPsesBinding((RelativeLayout) rootView, activite, flecheRose,
          icon, identiteLayout, nom, prenomTitre);
    }
    // For example, if prenom_titre alone is missing, the five earlier lookups pass, id ends as
    // R.id.prenom_titre, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
