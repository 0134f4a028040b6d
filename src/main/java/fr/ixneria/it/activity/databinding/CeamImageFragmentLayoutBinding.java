/*
 * Binds the ceam_image_fragment_layout layout to typed fields. inflate produces the view tree,
 * then bind finds two text views and one image view under the root and stores them, together with
 * the root, in an object whose fields never change. Callers reach the children through the public
 * fields and the root through getRoot. bind needs a RelativeLayout root that holds every listed
 * id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CeamImageFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageCeamDateMaj;

  @NonNull
  public final TextView imageCeamIndispo;

  @NonNull
  public final ImageView imageCeamRepresentation;

  private CeamImageFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageCeamDateMaj, @NonNull TextView imageCeamIndispo,
      @NonNull ImageView imageCeamRepresentation) {
    this.rootView = rootView;
    this.imageCeamDateMaj = imageCeamDateMaj;
    this.imageCeamIndispo = imageCeamIndispo;
    this.imageCeamRepresentation = imageCeamRepresentation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeamImageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeamImageFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left false in the inflater call. When requested, it is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ceam_image_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeamImageFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.image_ceam_date_maj;
      // The lookups run in field order. The first one that returns null ends the block, so the
      // later views are not searched.
      TextView imageCeamDateMaj = ViewBindings.findChildViewById(rootView, id);
      if (imageCeamDateMaj == null) {
        break missingId;
      }

      id = R.id.image_ceam_indispo;
      TextView imageCeamIndispo = ViewBindings.findChildViewById(rootView, id);
      if (imageCeamIndispo == null) {
        break missingId;
      }

      id = R.id.image_ceam_representation;
      ImageView imageCeamRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (imageCeamRepresentation == null) {
        break missingId;
      }

      // The root is cast only on success. A root that is not a RelativeLayout throws
      // ClassCastException even when all three children exist.
      return new CeamImageFragmentLayoutBinding((RelativeLayout) rootView, imageCeamDateMaj,
          imageCeamIndispo, imageCeamRepresentation);
    }
    // Because id is reassigned before each lookup, it names the failed view. For example, if
    // image_ceam_indispo is absent, the message reports that id even though
    // image_ceam_representation is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
