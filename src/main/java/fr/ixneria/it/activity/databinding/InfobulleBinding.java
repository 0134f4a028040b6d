/*
 * Binds the tooltip layout: a RelativeLayout root holding two arrow images, a ScrollView and a
 * message TextView. inflate creates the tree and hands it to bind, which resolves the four
 * children in a fixed order and fails fast on the first one it cannot find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class InfobulleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  /**
   * A child ScrollView found by id, distinct from the RelativeLayout root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tooltipMsg;

  private InfobulleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull ScrollView scrollView, @NonNull TextView tooltipMsg) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.scrollView = scrollView;
    this.tooltipMsg = tooltipMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfobulleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfobulleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the explicit addView below does
    // that only when attachToParent is true.
    View root = inflater.inflate(R.layout.infobulle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfobulleBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // Order matters only for the error: if both arrows are absent, the exception names
      // arrow_down because its check runs first.
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tooltipMsg;
      TextView tooltipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMsg == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type shows up
      // as ClassCastException only when every child exists.
      return new InfobulleBinding((RelativeLayout) rootView, arrowDown, arrowUp, scrollView,
          tooltipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
