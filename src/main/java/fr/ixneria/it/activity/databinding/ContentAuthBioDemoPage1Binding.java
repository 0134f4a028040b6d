/*
 * Wraps the content_auth_bio_demo_page1 layout, and holds only its root because no named children
 * are bound. inflate builds the tree, and bind checks the root for null and casts it to
 * ConstraintLayout without any child lookups.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;

public final class ContentAuthBioDemoPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentAuthBioDemoPage1Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuthBioDemoPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuthBioDemoPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_auth_bio_demo_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuthBioDemoPage1Binding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check and the cast below are the only
    // checks bind makes; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentAuthBioDemoPage1Binding((ConstraintLayout) rootView);
  }
}
