/*
 * Inflates spinner_paiements, whose root is a single TextView with no bound children, and exposes
 * that view only through getRoot.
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

public final class SpinnerPaiementsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerPaiementsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerPaiementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPaiementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at inflation; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.spinner_paiements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerPaiementsBinding bind(@NonNull View rootView) {
    // Null is refused explicitly; the cast that follows throws ClassCastException for a root that
    // is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerPaiementsBinding((TextView) rootView);
  }
}
