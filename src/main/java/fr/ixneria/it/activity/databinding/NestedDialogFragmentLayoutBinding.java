/*
 * Binds a layout whose LinearLayout root holds a toolbar area and a FrameLayout container. inflate
 * delegates to bind, which requires both children and throws with the first missing id's resource
 * name otherwise.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class NestedDialogFragmentLayoutBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout, and bind casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout that other code can fill with views or fragments; this binding only holds the
   * reference.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout layoutToolbar;

  private NestedDialogFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout layoutToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own root
    // while applying its XML layout params.
    View root = inflater.inflate(R.layout.nested_dialog_fragment_layout, parent, false);
    // A null parent is acceptable only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fragmentContainer is checked before layout_toolbar, so if both are missing the message names
    // fragmentContainer.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top element is not a LinearLayout.
      return new NestedDialogFragmentLayoutBinding((LinearLayout) rootView, fragmentContainer,
          layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
