/*
 * Binding for the card_bornes layout: an address text, an itinerary image and its container, and a
 * list view. As in the other bindings, inflate leads to bind, which resolves each view once and
 * throws on the first absent one. Unlike the other fields, cardBornesLayout is not searched for,
 * because it is the root view itself.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class CardBornesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView borneAdresse;

  @NonNull
  public final ImageView borneItineraire;

  @NonNull
  public final RelativeLayout borneItineraireAdresse;

  /**
   * Refers to the same LinearLayout as rootView; see bind.
   */
  @NonNull
  public final LinearLayout cardBornesLayout;

  @NonNull
  public final ListView cardBornesListview;

  private CardBornesBinding(@NonNull LinearLayout rootView, @NonNull TextView borneAdresse,
      @NonNull ImageView borneItineraire, @NonNull RelativeLayout borneItineraireAdresse,
      @NonNull LinearLayout cardBornesLayout, @NonNull ListView cardBornesListview) {
    this.rootView = rootView;
    this.borneAdresse = borneAdresse;
    this.borneItineraire = borneItineraire;
    this.borneItineraireAdresse = borneItineraireAdresse;
    this.cardBornesLayout = cardBornesLayout;
    this.cardBornesListview = cardBornesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBornesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBornesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_bornes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBornesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.borne_adresse;
      TextView borneAdresse = rootView.findViewById(id);
      if (borneAdresse == null) {
        break missingId;
      }

      id = R.id.borne_itineraire;
      ImageView borneItineraire = rootView.findViewById(id);
      if (borneItineraire == null) {
        break missingId;
      }

      id = R.id.borne_itineraire_adresse;
      RelativeLayout borneItineraireAdresse = rootView.findViewById(id);
      if (borneItineraireAdresse == null) {
        break missingId;
      }

      // The root is taken directly instead of through findViewById, so there is no null check
      // here; if rootView is not a LinearLayout, this cast throws ClassCastException before the
      // list view is looked up.
      LinearLayout cardBornesLayout = (LinearLayout) rootView;

      id = R.id.card_bornes_listview;
      ListView cardBornesListview = rootView.findViewById(id);
      if (cardBornesListview == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as cardBornesLayout.
      return new CardBornesBinding((LinearLayout) rootView, borneAdresse, borneItineraire,
          borneItineraireAdresse, cardBornesLayout, cardBornesListview);
    }
    // Example: with card_bornes_listview absent, id holds R.id.card_bornes_listview when the block
    // is left, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
