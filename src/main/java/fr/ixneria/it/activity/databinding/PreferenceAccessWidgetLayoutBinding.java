/*
 * Wraps a one-row preference layout: a LinearLayout root and a preferenceTitle TextView. inflate
 * delegates to bind, which casts the root first, then requires the title and throws when it is
 * absent.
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

public final class PreferenceAccessWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under a second name; bind assigns it from the cast root, so it and getRoot()
   * are the same object.
   */
  @NonNull
  public final LinearLayout preferenceAccessView;

  @NonNull
  public final TextView preferenceTitle;

  private PreferenceAccessWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceAccessView, @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceAccessView = preferenceAccessView;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceAccessWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceAccessWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as the inflated LinearLayout for bind. With attachToParent true, a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.preference_access_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceAccessWidgetLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view message.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.preferenceTitle;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      return new PreferenceAccessWidgetLayoutBinding((LinearLayout) rootView, linearLayout,
          preferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
