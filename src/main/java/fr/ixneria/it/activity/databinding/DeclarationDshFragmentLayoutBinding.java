/*
 * Binds declaration_dsh_fragment_layout, whose root is a RelativeLayout holding a TextView and a
 * Boutons view. inflate loads the layout and passes it to bind, which looks up both children and
 * builds the instance, or throws NullPointerException naming the first id it could not find.
 * Unlike the card bindings, the root is not kept as a named field and is reachable only through
 * getRoot.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.Boutons;

public final class DeclarationDshFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dshInformations;

  @NonNull
  public final Boutons dshOuinon;

  private DeclarationDshFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dshInformations, @NonNull Boutons dshOuinon) {
    this.rootView = rootView;
    this.dshInformations = dshInformations;
    this.dshOuinon = dshOuinon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeclarationDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeclarationDshFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.declaration_dsh_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeclarationDshFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dsh_informations;
      TextView dshInformations = ViewBindings.findChildViewById(rootView, id);
      if (dshInformations == null) {
        break missingId;
      }

      id = R.id.dsh_ouinon;
      // The generic lookup takes its Boutons type from the assignment. A view with this id but
      // another class fails here with ClassCastException, not with the NullPointerException below.
      Boutons dshOuinon = ViewBindings.findChildViewById(rootView, id);
      if (dshOuinon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new DeclarationDshFragmentLayoutBinding((RelativeLayout) rootView, dshInformations,
          dshOuinon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
