/*
 * Wraps the custom_expandable_recycler_view layout, whose root is the app's ExpandableItemView and
 * which has no child fields. inflate creates the tree and passes it to bind. bind checks only that
 * it received a view and casts it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableItemView;

public final class CustomExpandableRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ExpandableItemView rootView;

  private CustomExpandableRecyclerViewBinding(@NonNull ExpandableItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandableItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpandableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpandableRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView call on the next line.
    View root = inflater.inflate(R.layout.custom_expandable_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpandableRecyclerViewBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure this method reports by
    // message; it throws before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not an ExpandableItemView or a subclass fails this cast with
    // ClassCastException.
    return new CustomExpandableRecyclerViewBinding((ExpandableItemView) rootView);
  }
}
