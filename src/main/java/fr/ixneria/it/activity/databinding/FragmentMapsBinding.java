/*
 * Wraps the root of the fragment_maps layout without exposing any child views, so callers reach
 * its contents only through getRoot. inflate creates the view, and bind simply records it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentMapsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no child ids to verify; a null root fails
    // here with the message rootView rather than on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMapsBinding(rootView);
  }
}
