/*
 * Binds the dashboard_rendezvous_card layout, holding a date text, an hour text, an icon, a title
 * and the root card for callers to fill in. The one-argument inflate delegates with no parent, and
 * the three-argument one inflates and optionally attaches. Both end in bind, which checks every
 * required child before building the immutable binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class DashboardRendezvousCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardDateRendezvous;

  @NonNull
  public final TextView cardHeureRendezvous;

  @NonNull
  public final ImageView cardIconRendezvous;

  /**
   * Taken by casting the root rather than by a lookup, so it needs no null check and can never be
   * the id named as missing.
   */
  @NonNull
  public final CardView cardRendezvous;

  @NonNull
  public final TextView cardTitle;

  private DashboardRendezvousCardBinding(@NonNull CardView rootView,
      @NonNull TextView cardDateRendezvous, @NonNull TextView cardHeureRendezvous,
      @NonNull ImageView cardIconRendezvous, @NonNull CardView cardRendezvous,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardDateRendezvous = cardDateRendezvous;
    this.cardHeureRendezvous = cardHeureRendezvous;
    this.cardIconRendezvous = cardIconRendezvous;
    this.cardRendezvous = cardRendezvous;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRendezvousCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRendezvousCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; with true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dashboard_rendezvous_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRendezvousCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      // Lookups run in the order date, heure, icon, title; if card_heure_rendezvous and card_title
      // are both absent, id is left at card_heure_rendezvous and only that name appears in the
      // exception.
      id = R.id.card_date_rendezvous;
      TextView cardDateRendezvous = rootView.findViewById(id);
      if (cardDateRendezvous == null) {
        break missingId;
      }

      id = R.id.card_heure_rendezvous;
      TextView cardHeureRendezvous = rootView.findViewById(id);
      if (cardHeureRendezvous == null) {
        break missingId;
      }

      id = R.id.card_icon_rendezvous;
      ImageView cardIconRendezvous = rootView.findViewById(id);
      if (cardIconRendezvous == null) {
        break missingId;
      }

      CardView cardRendezvous = (CardView) rootView;

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      return new DashboardRendezvousCardBinding((CardView) rootView, cardDateRendezvous,
          cardHeureRendezvous, cardIconRendezvous, cardRendezvous, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
