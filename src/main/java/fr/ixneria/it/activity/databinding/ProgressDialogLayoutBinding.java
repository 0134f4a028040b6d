/*
 * Binds a progress dialog layout to typed fields: a RelativeLayout root holding a custom circular
 * progress widget. inflate builds the view tree and passes it to bind, which finds the widget by
 * ID, throws if it is absent, and stores it with the root.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own CircularProgressWheel, so callers reach its methods without a cast.
   */
  @NonNull
  public final CircularProgressWheel progressBar1;

  private ProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressWheel progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView below attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    CircularProgressWheel progressBar1 = ViewBindings.findChildViewById(rootView, R.id.progressBar1);
    if (progressBar1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.progressBar1)));
    }

    // The layout's root element must be a RelativeLayout, or this cast throws ClassCastException.
    return new ProgressDialogLayoutBinding((RelativeLayout) rootView, progressBar1);
  }
}
