/*
 * Gives typed access to the expandable list of the dialog fragment layout, whose root is a
 * LinearLayout. Both inflate methods build the tree and end in bind, which throws a
 * NullPointerException naming the id if the list is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

@SuppressWarnings("checkstyle:MissingJavadocType")
public final class ExpandableListDialogFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  private ExpandableListDialogFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableListDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableListDialogFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.expandable_list_dialog_fragment_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableListDialogFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only one id is checked, so on a break id always holds the list's id.
    missingId: {
      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ExpandableListDialogFragmentLayoutBinding((LinearLayout) rootView,
          expandableListView);
    }
    // getResourceName resolves the id to its full name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
