/*
 * Gives typed access to the three views of the bornes layout: two frame layouts and the toolbar.
 * inflate creates the layout and funnels into bind, which resolves each id in turn and either
 * builds the binding or throws, naming the first absent view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class BornesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutAutocomplete;

  @NonNull
  public final FrameLayout mobileBornesFragment;

  @NonNull
  public final RelativeLayout toolbarid;

  private BornesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutAutocomplete, @NonNull FrameLayout mobileBornesFragment,
      @NonNull RelativeLayout toolbarid) {
    this.rootView = rootView;
    this.framelayoutAutocomplete = framelayoutAutocomplete;
    this.mobileBornesFragment = mobileBornesFragment;
    this.toolbarid = toolbarid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BornesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BornesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is the layout's own RelativeLayout
    // root, which bind expects.
    View root = inflater.inflate(R.layout.bornes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BornesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.framelayout_autocomplete;
      FrameLayout framelayoutAutocomplete = rootView.findViewById(id);
      if (framelayoutAutocomplete == null) {
        break missingId;
      }

      // BorneActivity adds its MobileBorneFragment to this same container id and later finds that
      // fragment by it, so a layout without it fails here.
      id = R.id.mobile_bornes_fragment;
      FrameLayout mobileBornesFragment = rootView.findViewById(id);
      if (mobileBornesFragment == null) {
        break missingId;
      }

      id = R.id.toolbarid;
      RelativeLayout toolbarid = rootView.findViewById(id);
      if (toolbarid == null) {
        break missingId;
      }

      return new BornesBinding((RelativeLayout) rootView, framelayoutAutocomplete,
          mobileBornesFragment, toolbarid);
    }
    // Reached only by a break; id then holds the lookup that returned null, for example
    // R.id.toolbarid if only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
