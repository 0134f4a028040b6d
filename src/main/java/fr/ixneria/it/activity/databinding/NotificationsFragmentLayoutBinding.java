/*
 * Binds a layout whose RelativeLayout root contains one RecyclerView, and exposes that list
 * through a typed field. Inflation ends in bind, which throws with the resource name if the list
 * is missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class NotificationsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view reference is held; adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView listeNotifications;

  private NotificationsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listeNotifications) {
    this.rootView = rootView;
    this.listeNotifications = listeNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies the root's XML layout params while still returning
    // the layout's own root.
    View root = inflater.inflate(R.layout.notifications_fragment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one lookup can fail, so a thrown message always names liste_notifications.
    missingId: {
      id = R.id.liste_notifications;
      RecyclerView listeNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listeNotifications == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new NotificationsFragmentLayoutBinding((RelativeLayout) rootView, listeNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
