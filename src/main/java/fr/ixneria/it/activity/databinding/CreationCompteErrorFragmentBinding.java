/*
 * Wraps the creation_compte_error_fragment layout so its LinearLayout root and its one button are
 * reached through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and passes it to bind, which checks for the button and then calls the private
 * constructor; bind can also be called on a tree inflated elsewhere.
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

public final class CreationCompteErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  private CreationCompteErrorFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button button2) {
    this.rootView = rootView;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationCompteErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationCompteErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while forcing false lets the root's layout params be built
    // from the parent without attaching it; attaching is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.creation_compte_error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationCompteErrorFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CreationCompteErrorFragmentBinding((LinearLayout) rootView, button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
