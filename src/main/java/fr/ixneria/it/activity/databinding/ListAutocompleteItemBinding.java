/*
 * Wraps the layout list_autocomplete_item so callers reach its one view through a typed field.
 * inflate builds the view tree and hands it to bind, which creates the holder. The layout's root
 * is itself the TextView, so bind needs no child lookup.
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

public final class ListAutocompleteItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, because the root view is the item's text view.
   */
  @NonNull
  public final TextView autocompleteItem;

  private ListAutocompleteItemBinding(@NonNull TextView rootView,
      @NonNull TextView autocompleteItem) {
    this.rootView = rootView;
    this.autocompleteItem = autocompleteItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAutocompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params resolve against it. Attaching stays false so that inflate
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.list_autocomplete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAutocompleteItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    TextView autocompleteItem = (TextView) rootView;

    return new ListAutocompleteItemBinding((TextView) rootView, autocompleteItem);
  }
}
