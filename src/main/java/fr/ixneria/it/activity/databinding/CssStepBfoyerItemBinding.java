/*
 * Wraps the css_step_bfoyer_item layout, whose root must be a LinearLayout, and exposes two
 * TextViews, dateNaissance and prenom. inflate creates the tree and passes it to bind, which
 * requires both ids among the root's descendants. If either is missing, bind throws with the
 * resource name of the first one not found.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class CssStepBfoyerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateNaissance;

  @NonNull
  public final TextView prenom;

  private CssStepBfoyerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateNaissance, @NonNull TextView prenom) {
    this.rootView = rootView;
    this.dateNaissance = dateNaissance;
    this.prenom = prenom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssStepBfoyerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssStepBfoyerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; with it false, a null parent just means
    // no layout parameters are taken from it.
    View root = inflater.inflate(R.layout.css_step_bfoyer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssStepBfoyerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_naissance;
      TextView dateNaissance = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissance == null) {
        break missingId;
      }

      // Reached only after date_naissance was found, so a failure from here on names prenom.
      id = R.id.prenom;
      TextView prenom = ViewBindings.findChildViewById(rootView, id);
      if (prenom == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not RelativeLayout, so binding a view from a different
      // layout fails here with ClassCastException.
      return new CssStepBfoyerItemBinding((LinearLayout) rootView, dateNaissance, prenom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
