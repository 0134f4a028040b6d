/*
 * Binds the dashboard_notifications_card_item layout, a LinearLayout with body, date and title
 * texts, to typed fields. inflate creates the item and hands it to bind. bind resolves the three
 * text children in order, casts the root between the second and third lookups, and throws when a
 * child is absent. A view inflated by other code can be given to bind directly.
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

public final class DashboardNotificationsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView corpsNotification;

  @NonNull
  public final TextView dateNotification;

  /**
   * Same object as rootView, taken from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutItemNotification;

  @NonNull
  public final TextView titleNotification;

  private DashboardNotificationsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView corpsNotification, @NonNull TextView dateNotification,
      @NonNull LinearLayout layoutItemNotification, @NonNull TextView titleNotification) {
    this.rootView = rootView;
    this.corpsNotification = corpsNotification;
    this.dateNotification = dateNotification;
    this.layoutItemNotification = layoutItemNotification;
    this.titleNotification = titleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNotificationsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach, so placement of getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNotificationsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params, and addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_notifications_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNotificationsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.corps_notification;
      // corps_notification is checked first, then date_notification, so with several children
      // absent the body text is the one named.
      TextView corpsNotification = ViewBindings.findChildViewById(rootView, id);
      if (corpsNotification == null) {
        break missingId;
      }

      id = R.id.date_notification;
      TextView dateNotification = ViewBindings.findChildViewById(rootView, id);
      if (dateNotification == null) {
        break missingId;
      }

      // The root is cast only after both body and date were found, so a root of the wrong type is
      // reported by ClassCastException only once those two children exist.
      LinearLayout layoutItemNotification = (LinearLayout) rootView;

      id = R.id.title_notification;
      // title_notification is the last required child; only when it is found is the binding built.
      TextView titleNotification = ViewBindings.findChildViewById(rootView, id);
      if (titleNotification == null) {
        break missingId;
      }

      return new DashboardNotificationsCardItemBinding((LinearLayout) rootView, corpsNotification,
          dateNotification, layoutItemNotification, titleNotification);
    }
    // Reached through a break with id on the first absent child; getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so a layout mismatch surfaces at bind time without declared
    // throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
