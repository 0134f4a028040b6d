/*
 * Wraps a category header layout: a FrameLayout root with one TextView, preferenceCategoryView.
 * Both inflate overloads end in bind, which returns a binding only when that TextView is found
 * below the root.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class PreferenceCategorieWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView preferenceCategoryView;

  private PreferenceCategorieWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView preferenceCategoryView) {
    this.rootView = rootView;
    this.preferenceCategoryView = preferenceCategoryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCategorieWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCategorieWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind casts the FrameLayout itself, not parent.
    // Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_categorie_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCategorieWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preferenceCategoryView;
      TextView preferenceCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceCategoryView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is a different type,
      // after the TextView check has passed.
      return new PreferenceCategorieWidgetLayoutBinding((FrameLayout) rootView, preferenceCategoryView);
    }
    // With one lookup, id is always preferenceCategoryView here; the message carries its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
