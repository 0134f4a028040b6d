/*
 * Wraps the payments screen layout, whose only bound child is the listePaiements ListView under a
 * RelativeLayout root. inflate delegates to bind, which throws instead of returning a binding
 * without the list.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class PaiementsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listePaiements;

  private PaiementsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listePaiements) {
    this.rootView = rootView;
    this.listePaiements = listePaiements;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiementsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiementsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view, not parent, so the
    // RelativeLayout cast in bind holds. Parent, if given, still sets the layout params.
    View root = inflater.inflate(R.layout.paiements_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiementsFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listePaiements;
      ListView listePaiements = ViewBindings.findChildViewById(rootView, id);
      if (listePaiements == null) {
        break missingId;
      }

      return new PaiementsFragmentLayoutBinding((RelativeLayout) rootView, listePaiements);
    }
    // Reached only by the break above, with id still set to the list's ID. getResourceName gives a
    // name of the form package:id/listePaiements.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
