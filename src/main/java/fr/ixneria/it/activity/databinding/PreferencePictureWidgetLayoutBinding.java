/*
 * Gives typed access to a picture-preference layout with a RelativeLayout root. The root holds a
 * CircleImageView, three ImageViews and a LinearLayout. inflate builds the tree from
 * preference_picture_widget_layout and calls bind. bind looks up the five children in a fixed
 * order and builds the holder only when all of them are present. Unlike the row bindings, no field
 * besides the private root refers to the root view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class PreferencePictureWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five public fields are final and set once in the constructor, so each is non-null once an
   * instance exists.
   */
  @NonNull
  public final ImageView buttonLoadPicture;

  @NonNull
  public final ImageView buttonTakePicture;

  @NonNull
  public final LinearLayout layoutTakePicture;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView suppression;

  private PreferencePictureWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonLoadPicture, @NonNull ImageView buttonTakePicture,
      @NonNull LinearLayout layoutTakePicture, @NonNull CircleImageView profileImage,
      @NonNull ImageView suppression) {
    this.rootView = rootView;
    this.buttonLoadPicture = buttonLoadPicture;
    this.buttonTakePicture = buttonTakePicture;
    this.layoutTakePicture = layoutTakePicture;
    this.profileImage = profileImage;
    this.suppression = suppression;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencePictureWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencePictureWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only provides layout params, and attachment
    // happens through addView below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.preference_picture_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so lookup failures surface the same way as a direct bind
    // call.
    return bind(root);
  }

  @NonNull
  public static PreferencePictureWidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go in order: load button, take button, take layout, profile image, suppression. If,
    // say, the first three exist but profile_image does not, id stays R.id.profile_image and
    // suppression is never searched.
    missingId: {
      id = R.id.button_load_picture;
      ImageView buttonLoadPicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadPicture == null) {
        break missingId;
      }

      id = R.id.button_take_picture;
      ImageView buttonTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (buttonTakePicture == null) {
        break missingId;
      }

      id = R.id.layout_take_picture;
      LinearLayout layoutTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutTakePicture == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.suppression;
      ImageView suppression = ViewBindings.findChildViewById(rootView, id);
      if (suppression == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new PreferencePictureWidgetLayoutBinding((RelativeLayout) rootView, buttonLoadPicture,
          buttonTakePicture, layoutTakePicture, profileImage, suppression);
    }
    // The failing id becomes its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
