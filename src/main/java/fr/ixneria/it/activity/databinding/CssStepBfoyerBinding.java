/*
 * Wraps the css_step_bfoyer layout, a RelativeLayout root holding one RecyclerView named
 * compositionFoyer. inflate builds the tree and defers to bind, which requires that list to exist
 * among the root's descendants. If the list is missing, bind throws with its id name.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CssStepBfoyerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView compositionFoyer;

  private CssStepBfoyerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView compositionFoyer) {
    this.rootView = rootView;
    this.compositionFoyer = compositionFoyer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssStepBfoyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssStepBfoyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the optional attach happens on the next
    // line.
    View root = inflater.inflate(R.layout.css_step_bfoyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssStepBfoyerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composition_foyer;
      RecyclerView compositionFoyer = ViewBindings.findChildViewById(rootView, id);
      if (compositionFoyer == null) {
        break missingId;
      }

      // The cast runs after the single lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only after the list has been found.
      return new CssStepBfoyerBinding((RelativeLayout) rootView, compositionFoyer);
    }
    // Reached only when composition_foyer is absent, because that is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
