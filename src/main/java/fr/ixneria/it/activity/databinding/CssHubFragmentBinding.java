/*
 * Gives typed references to the four children of the css_hub_fragment layout (a RecyclerView, a
 * TextView, a NestedScrollView and a MaterialButton) under a RelativeLayout root. The inflate
 * methods inflate the layout and pass it to bind. bind either finds all four views or throws,
 * naming the first one missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssHubFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final RecyclerView cssHub;

  @NonNull
  public final TextView hubDescription;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Stores the views bind has already found, so each field is non-null for the life of the
   * instance.
   */
  private CssHubFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnValider,
      @NonNull RecyclerView cssHub, @NonNull TextView hubDescription,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.cssHub = cssHub;
    this.hubDescription = hubDescription;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's root. When requested,
    // attaching happens afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.css_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssHubFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first null lookup, and id still holds that view's id for the error message.
    missingId: {
      id = R.id.btnValider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.css_hub;
      RecyclerView cssHub = ViewBindings.findChildViewById(rootView, id);
      if (cssHub == null) {
        break missingId;
      }

      id = R.id.hub_description;
      TextView hubDescription = ViewBindings.findChildViewById(rootView, id);
      if (hubDescription == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree passed to bind is not rooted in a
      // RelativeLayout.
      return new CssHubFragmentBinding((RelativeLayout) rootView, btnValider, cssHub, hubDescription,
          scroll);
    }
    // getResourceName gives the readable name of the absent id, so the exception names which of
    // the four views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
