/*
 * Inflates the separator_cell layout and wraps its RelativeLayout root in a ViewBinding. Both
 * inflate overloads end in bind, and callers that already hold the root view can call bind
 * directly.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class SeparatorCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching its
   * children.
   */
  @NonNull
  public final RelativeLayout layoutSeparatorCell;

  private SeparatorCellBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSeparatorCell) {
    this.rootView = rootView;
    this.layoutSeparatorCell = layoutSeparatorCell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeparatorCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; any attachment is done by hand below, and when attachToParent is true parent must
    // not be null.
    View root = inflater.inflate(R.layout.separator_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeparatorCellBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly despite the annotation; after that only a cast remains, so a
    // root that is not a RelativeLayout fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout layoutSeparatorCell = (RelativeLayout) rootView;

    return new SeparatorCellBinding((RelativeLayout) rootView, layoutSeparatorCell);
  }
}
