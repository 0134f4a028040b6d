/*
 * Wraps the activity_france_connect layout, exposing its fconnectWebview WebView and layoutToolbar
 * RelativeLayout under a ConstraintLayout root. The static inflate overloads delegate to bind.
 * bind verifies both children exist before building the holder and otherwise throws with the
 * missing id's name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ActivityBririTraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView fconnectWebview;

  @NonNull
  public final RelativeLayout layoutToolbar;

  private ActivityBririTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView fconnectWebview, @NonNull RelativeLayout layoutToolbar) {
    this.rootView = rootView;
    this.fconnectWebview = fconnectWebview;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBririTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBririTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is activity_france_connect, so edits to this binding's views must be
    // made in that layout file.
    View root = inflater.inflate(R.layout.activity_france_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBririTraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The webview is checked before the toolbar, so if both are absent the message names
      // fconnect_webview.
      id = R.id.fconnect_webview;
      WebView fconnectWebview = ViewBindings.findChildViewById(rootView, id);
      if (fconnectWebview == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups pass, so a wrong root type surfaces
      // as ClassCastException, not as the missing-view error.
      return new ActivityBririTraBinding((ConstraintLayout) rootView, fconnectWebview,
          layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
