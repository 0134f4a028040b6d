/*
 * Wraps the fragment_container_layout tree, whose LinearLayout root is itself the
 * fragmentContainer field, so bind does no child lookups and cannot report a missing id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class FragmentContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since both come from one cast in bind.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  private FragmentContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerLayoutBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding whose fields are both null
    // would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here, the only failure besides a null
    // root.
    LinearLayout fragmentContainer = (LinearLayout) rootView;

    return new FragmentContainerLayoutBinding((LinearLayout) rootView, fragmentContainer);
  }
}
