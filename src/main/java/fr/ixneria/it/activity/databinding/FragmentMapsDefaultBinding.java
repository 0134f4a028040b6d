/*
 * Wraps the root of fragment_maps_default as a plain View with no child fields, so any root view
 * class is accepted. Both inflate overloads end in bind, which rejects only null.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class FragmentMapsDefaultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentMapsDefaultBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; addView below does the attaching,
    // and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maps_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsDefaultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMapsDefaultBinding(rootView);
  }
}
