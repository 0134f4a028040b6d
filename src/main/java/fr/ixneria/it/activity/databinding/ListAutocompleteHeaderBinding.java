/*
 * Binds the list_autocomplete_header layout, whose root is itself a TextView, so both the root and
 * the single field refer to that one view. bind finds no children; it only checks for null and
 * casts.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class ListAutocompleteHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since the layout's only view is its root.
   */
  @NonNull
  public final TextView autocompleteHeader;

  private ListAutocompleteHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView autocompleteHeader) {
    this.rootView = rootView;
    this.autocompleteHeader = autocompleteHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAutocompleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAutocompleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_autocomplete_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAutocompleteHeaderBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so a null rootView is caught explicitly and reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated or supplied root is not a TextView.
    TextView autocompleteHeader = (TextView) rootView;

    return new ListAutocompleteHeaderBinding((TextView) rootView, autocompleteHeader);
  }
}
