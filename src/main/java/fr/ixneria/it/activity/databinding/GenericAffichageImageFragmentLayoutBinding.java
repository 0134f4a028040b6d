/*
 * Binds the generic_affichage_image_fragment_layout views, two ImageViews under a RelativeLayout
 * root, to typed fields. inflate builds the layout without attaching it, adds it to the parent on
 * request, and passes the root to bind. bind returns a binding only when both image views are
 * found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Provides direct references to the views of the generic_affichage_image_fragment_layout layout.
 */
public final class GenericAffichageImageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageViewPromotion;

  private GenericAffichageImageFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull ImageView imageViewPromotion) {
    this.rootView = rootView;
    this.close = close;
    this.imageViewPromotion = imageViewPromotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericAffichageImageFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericAffichageImageFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs for its RelativeLayout
    // cast.
    View root = inflater.inflate(R.layout.generic_affichage_image_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericAffichageImageFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // close is checked before imageViewPromotion; if both are missing, only close is named in the
    // exception.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageViewPromotion;
      ImageView imageViewPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPromotion == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new GenericAffichageImageFragmentLayoutBinding((RelativeLayout) rootView, close,
          imageViewPromotion);
    }
    // getResourceName converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
