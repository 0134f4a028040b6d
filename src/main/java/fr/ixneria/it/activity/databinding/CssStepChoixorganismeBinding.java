/*
 * Wraps the css_step_choixorganisme layout, a RelativeLayout root holding one RecyclerView named
 * choixOrganisme. inflate creates the tree, attaches it only when asked, and hands it to bind.
 * bind requires that list to exist below the root and throws with its id name when it does not.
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

public final class CssStepChoixorganismeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView choixOrganisme;

  private CssStepChoixorganismeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView choixOrganisme) {
    this.rootView = rootView;
    this.choixOrganisme = choixOrganisme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssStepChoixorganismeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssStepChoixorganismeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps the parent's layout parameters. If
    // attachToParent is true, the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.css_step_choixorganisme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssStepChoixorganismeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choix_organisme;
      RecyclerView choixOrganisme = ViewBindings.findChildViewById(rootView, id);
      if (choixOrganisme == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a missing list is reported before a wrong root type
      // would be.
      return new CssStepChoixorganismeBinding((RelativeLayout) rootView, choixOrganisme);
    }
    // choix_organisme is the only id checked, so the message always names it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
