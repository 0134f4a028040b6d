/*
 * Gives typed access to fragment_creation_compte_finalise, a LinearLayout-rooted layout whose only
 * required child is btn_valider. Both inflate overloads end in bind. bind either returns a binding
 * holding the root and the button, or throws when btn_valider is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class FragmentCreationCompteFinaliseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValider;

  private FragmentCreationCompteFinaliseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValider) {
    this.rootView = rootView;
    this.btnValider = btnValider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationCompteFinaliseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteFinaliseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false. The manual addView below runs before bind, so a failing bind
    // leaves the view attached to parent.
    View root = inflater.inflate(R.layout.fragment_creation_compte_finalise, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationCompteFinaliseBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentCreationCompteFinaliseBinding((LinearLayout) rootView, btnValider);
    }
    // Reachable only from the break, with id still equal to R.id.btn_valider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
