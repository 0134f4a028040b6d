/*
 * Inflates share_layout and binds its RelativeLayout root together with the share_action
 * ImageButton inside it. Both inflate overloads defer to bind, which looks the button up beneath
 * the root and fails fast with the view's resource name if it is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton shareAction;

  /**
   * Holds the same object as the root, so bind does no lookup for it.
   */
  @NonNull
  public final RelativeLayout shareArea;

  private ShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton shareAction,
      @NonNull RelativeLayout shareArea) {
    this.rootView = rootView;
    this.shareAction = shareAction;
    this.shareArea = shareArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the lookup that returned null.
    missingId: {
      id = R.id.share_action;
      ImageButton shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      RelativeLayout shareArea = (RelativeLayout) rootView;

      return new ShareLayoutBinding((RelativeLayout) rootView, shareAction, shareArea);
    }
    // getResourceName turns the int id into its full package:type/name form so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
