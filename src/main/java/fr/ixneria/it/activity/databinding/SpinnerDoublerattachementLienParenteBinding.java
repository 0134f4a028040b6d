/*
 * Inflates spinner_doublerattachement_lien_parente, whose whole layout is a single TextView, and
 * binds it; there are no child fields, so getRoot is the only way to reach that TextView.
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

public final class SpinnerDoublerattachementLienParenteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerDoublerattachementLienParenteBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDoublerattachementLienParenteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDoublerattachementLienParenteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only drives layout params; when attachToParent is true parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.spinner_doublerattachement_lien_parente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDoublerattachementLienParenteBinding bind(@NonNull View rootView) {
    // An explicit null check comes first; the cast below then makes any root that is not a
    // TextView fail with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerDoublerattachementLienParenteBinding((TextView) rootView);
  }
}
