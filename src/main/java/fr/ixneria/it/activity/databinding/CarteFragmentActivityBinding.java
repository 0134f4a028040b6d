/*
 * Binding for the carte_fragment_activity layout: the buttonTypeMap image and its frame, two more
 * frame layouts, and the included contentMap layout wrapped in a FragmentMapsBinding. bind
 * resolves these in order and is reached from both inflate overloads; a missing view stops
 * construction with an exception naming it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class CarteFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonTypeMap;

  /**
   * Nested binding for the included contentMap layout, the same type that
   * BorneFragmentLayoutBinding uses.
   */
  @NonNull
  public final FragmentMapsBinding contentMap;

  @NonNull
  public final FrameLayout detailMarkerFragment;

  @NonNull
  public final FrameLayout frameLayoutButtonTypeMap;

  @NonNull
  public final FrameLayout mapFragment;

  private CarteFragmentActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonTypeMap, @NonNull FragmentMapsBinding contentMap,
      @NonNull FrameLayout detailMarkerFragment, @NonNull FrameLayout frameLayoutButtonTypeMap,
      @NonNull FrameLayout mapFragment) {
    this.rootView = rootView;
    this.buttonTypeMap = buttonTypeMap;
    this.contentMap = contentMap;
    this.detailMarkerFragment = detailMarkerFragment;
    this.frameLayoutButtonTypeMap = frameLayoutButtonTypeMap;
    this.mapFragment = mapFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarteFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarteFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so inflate returns the layout's own root, which bind then casts and
    // stores.
    View root = inflater.inflate(R.layout.carte_fragment_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarteFragmentActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonTypeMap;
      ImageView buttonTypeMap = rootView.findViewById(id);
      if (buttonTypeMap == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked before it goes to
      // FragmentMapsBinding.bind, which runs before the remaining three lookups.
      id = R.id.contentMap;
      View contentMap = rootView.findViewById(id);
      if (contentMap == null) {
        break missingId;
      }
      FragmentMapsBinding binding_contentMap = FragmentMapsBinding.bind(contentMap);

      id = R.id.detail_marker_fragment;
      FrameLayout detailMarkerFragment = rootView.findViewById(id);
      if (detailMarkerFragment == null) {
        break missingId;
      }

      id = R.id.frameLayout_ButtonTypeMap;
      FrameLayout frameLayoutButtonTypeMap = rootView.findViewById(id);
      if (frameLayoutButtonTypeMap == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FrameLayout mapFragment = rootView.findViewById(id);
      if (mapFragment == null) {
        break missingId;
      }

      return new CarteFragmentActivityBinding((RelativeLayout) rootView, buttonTypeMap,
          binding_contentMap, detailMarkerFragment, frameLayoutButtonTypeMap, mapFragment);
    }
    // Example: if map_fragment is the only absent view, the four earlier lookups and the nested
    // bind complete, id is left at R.id.map_fragment, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
