/*
 * Gives typed access to the dashboard_notifications_card layout, a CardView root holding a title
 * and a notification count. inflate builds the tree and passes its root to bind. bind checks the
 * two children in order and either returns a fully set binding or throws for the first one
 * missing. bind can also wrap a root inflated by other code.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardNotificationsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final CardView cardNotifications;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView numberNotification;

  private DashboardNotificationsCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardNotifications, @NonNull TextView cardTitle,
      @NonNull TextView numberNotification) {
    this.rootView = rootView;
    this.cardNotifications = cardNotifications;
    this.cardTitle = cardTitle;
    this.numberNotification = numberNotification;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNotificationsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card with no parent and without attaching it; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNotificationsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, using parent only for layout params; attaching
    // happens in addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_notifications_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNotificationsCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Cast ahead of the lookups, so a root of another type fails with ClassCastException before
      // either child is checked.
      CardView cardNotifications = (CardView) rootView;

      id = R.id.card_title;
      // card_title is checked before number_notification, so if both are absent the message names
      // card_title.
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.number_notification;
      // The lookup result is cast to TextView on assignment, so a different view type under this
      // id throws ClassCastException.
      TextView numberNotification = ViewBindings.findChildViewById(rootView, id);
      if (numberNotification == null) {
        break missingId;
      }

      return new DashboardNotificationsCardBinding((CardView) rootView, cardNotifications, cardTitle,
          numberNotification);
    }
    // id still holds the failed lookup, which getResourceName turns into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no throws clause is needed anywhere up the call chain.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
