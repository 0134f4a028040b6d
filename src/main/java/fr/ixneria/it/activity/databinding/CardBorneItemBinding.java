/*
 * Binding for the card_borne_item layout, exposing its borne_fleche and borne_image images and its
 * borne_titre text. Both inflate overloads inflate the layout detached and pass the root to bind,
 * which requires all three views and a RelativeLayout root.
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

public final class CardBorneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView borneFleche;

  @NonNull
  public final ImageView borneImage;

  @NonNull
  public final TextView borneTitre;

  private CardBorneItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView borneFleche,
      @NonNull ImageView borneImage, @NonNull TextView borneTitre) {
    this.rootView = rootView;
    this.borneFleche = borneFleche;
    this.borneImage = borneImage;
    this.borneTitre = borneTitre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBorneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBorneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching, when asked, is done by addView
    // below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_borne_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBorneItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order borne_fleche, borne_image, borne_titre; the first null breaks out
    // with id still set, so only the first absent view is reported.
    missingId: {
      id = R.id.borne_fleche;
      ImageView borneFleche = rootView.findViewById(id);
      if (borneFleche == null) {
        break missingId;
      }

      id = R.id.borne_image;
      ImageView borneImage = rootView.findViewById(id);
      if (borneImage == null) {
        break missingId;
      }

      id = R.id.borne_titre;
      TextView borneTitre = rootView.findViewById(id);
      if (borneTitre == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded.
      return new CardBorneItemBinding((RelativeLayout) rootView, borneFleche, borneImage,
          borneTitre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
