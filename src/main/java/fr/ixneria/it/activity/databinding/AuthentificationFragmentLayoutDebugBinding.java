/*
 * Binds the authentification_fragment_layout_debug layout, whose root is a FrameLayout, to its
 * single urlBase text view. Both inflate overloads end in bind, which throws if url_base is
 * absent. AuthentificationRenforceFragmentLayoutBinding also calls bind to bind an included copy
 * of this layout.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class AuthentificationFragmentLayoutDebugBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView urlBase;

  private AuthentificationFragmentLayoutDebugBinding(@NonNull FrameLayout rootView,
      @NonNull TextView urlBase) {
    this.rootView = rootView;
    this.urlBase = urlBase;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthentificationFragmentLayoutDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthentificationFragmentLayoutDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step when
    // requested, and in that case it needs a non-null parent.
    View root = inflater.inflate(R.layout.authentification_fragment_layout_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthentificationFragmentLayoutDebugBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before the lookup, so the exception below names url_base when it is missing; a
    // root that is not a FrameLayout fails at the cast instead.
    missingId: {
      id = R.id.url_base;
      TextView urlBase = ViewBindings.findChildViewById(rootView, id);
      if (urlBase == null) {
        break missingId;
      }

      return new AuthentificationFragmentLayoutDebugBinding((FrameLayout) rootView, urlBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
