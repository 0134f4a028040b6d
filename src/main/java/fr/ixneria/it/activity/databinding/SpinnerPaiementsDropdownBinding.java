/*
 * Inflates spinner_paiements_dropdown, a layout consisting of one TextView, and binds it with no
 * child fields, so callers reach the text through getRoot.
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

public final class SpinnerPaiementsDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerPaiementsDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPaiementsDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPaiementsDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching sets proper layout params; attachment is done by
    // hand below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.spinner_paiements_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPaiementsDropdownBinding bind(@NonNull View rootView) {
    // Null is checked explicitly; after that, a root that is not a TextView fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerPaiementsDropdownBinding((TextView) rootView);
  }
}
