/*
 * Turns the dashboard_rdv_card layout into a binding that holds the card root, an ImageView and a
 * title TextView. The inflate overloads load the layout and defer to bind, which resolves the two
 * children and builds the instance, or throws NullPointerException with the missing resource name.
 * Here the root cast comes after the icon lookup, so a missing icon is reported before the root
 * type is ever checked.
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
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardRdvCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardIconRendezvous;

  @NonNull
  public final CardView cardRdv;

  @NonNull
  public final TextView cardTitle;

  private DashboardRdvCardBinding(@NonNull CardView rootView,
      @NonNull ImageView cardIconRendezvous, @NonNull CardView cardRdv,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardIconRendezvous = cardIconRendezvous;
    this.cardRdv = cardRdv;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRdvCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRdvCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is attached by the
    // separate addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dashboard_rdv_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRdvCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the title. With both absent, the exception names
      // card_icon_rendezvous and the title lookup never runs.
      id = R.id.card_icon_rendezvous;
      ImageView cardIconRendezvous = ViewBindings.findChildViewById(rootView, id);
      if (cardIconRendezvous == null) {
        break missingId;
      }

      // The root is taken by cast, because the id search covers only descendants and cannot return
      // the card itself.
      CardView cardRdv = (CardView) rootView;

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      return new DashboardRdvCardBinding((CardView) rootView, cardIconRendezvous, cardRdv,
          cardTitle);
    }
    // Here id still holds whichever lookup broke out of the block, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
