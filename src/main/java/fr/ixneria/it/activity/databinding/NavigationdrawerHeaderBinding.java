/*
 * Holds the three views of a header layout, an image and two text views, under a RelativeLayout
 * root. Either inflate overload ends in bind, which finds each view by id and builds the binding
 * only when all three exist, otherwise throwing with the missing id's resource name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ixneria.it.activity.R;

public final class NavigationdrawerHeaderBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout to fill this field, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView profileLastConnection;

  @NonNull
  public final TextView profileName;

  /**
   * Private; bind is the only caller, after checking all three views.
   */
  private NavigationdrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView profileImage, @NonNull TextView profileLastConnection,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileLastConnection = profileLastConnection;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationdrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the XML layout params yet still returns
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.navigationdrawer_header, parent, false);
    // A true flag with a null parent fails here, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationdrawerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order; the first missing one leaves its id in id and jumps past the
    // return.
    missingId: {
      id = R.id.profile_image;
      // The found view must be a CircleImageView, or the assignment throws ClassCastException.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_last_connection;
      TextView profileLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (profileLastConnection == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      return new NavigationdrawerHeaderBinding((RelativeLayout) rootView, profileImage,
          profileLastConnection, profileName);
    }
    // The message holds the full resource name of the first missing view, e.g. one ending in
    // id/profile_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
