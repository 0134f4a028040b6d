/*
 * Wraps the floating_footer layout, whose RelativeLayout root holds one looked-up Button. inflate
 * builds the tree and hands its root to bind, which finds btnEvvovexSuivantValider under the root
 * or throws naming that id, and stores the root both as rootView and as
 * floatingFooterRelativeLayout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class FloatingFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEvvovexSuivantValider;

  /**
   * Holds the root view itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final RelativeLayout floatingFooterRelativeLayout;

  private FloatingFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEvvovexSuivantValider,
      @NonNull RelativeLayout floatingFooterRelativeLayout) {
    this.rootView = rootView;
    this.btnEvvovexSuivantValider = btnEvvovexSuivantValider;
    this.floatingFooterRelativeLayout = floatingFooterRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind casts;
    // attaching, when asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFooterBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean btnEvvovexSuivantValider is absent, so that is
    // the name the exception reports.
    missingId: {
      id = R.id.btnEvvovexSuivantValider;
      Button btnEvvovexSuivantValider = ViewBindings.findChildViewById(rootView, id);
      if (btnEvvovexSuivantValider == null) {
        break missingId;
      }

      // No lookup here, since the root doubles as this field; the root needs no id, but a root
      // that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout floatingFooterRelativeLayout = (RelativeLayout) rootView;

      return new FloatingFooterBinding((RelativeLayout) rootView, btnEvvovexSuivantValider,
          floatingFooterRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
