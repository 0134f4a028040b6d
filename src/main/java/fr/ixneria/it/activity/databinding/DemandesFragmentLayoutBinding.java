/*
 * Wraps the demandes_fragment_layout view tree, whose root is a RelativeLayout, and keeps a direct
 * reference to its RecyclerView. Both inflate overloads end in the three-argument one, which
 * inflates the layout and hands the root to bind. bind finds the child, builds the instance, and
 * throws a NullPointerException naming the ID when the child is absent.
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

public final class DemandesFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listeMenuDemandes;

  private DemandesFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listeMenuDemandes) {
    this.rootView = rootView;
    this.listeMenuDemandes = listeMenuDemandes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandesFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that parent. Passing
    // false keeps the root detached, so the root itself comes back rather than the parent.
    View root = inflater.inflate(R.layout.demandes_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandesFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView listeMenuDemandes = ViewBindings.findChildViewById(rootView, R.id.liste_menu_demandes);
      if (listeMenuDemandes == null) {
        id = R.id.liste_menu_demandes;
        break missingId;
      }

      return new DemandesFragmentLayoutBinding((RelativeLayout) rootView, listeMenuDemandes);
    }
    // Reached only through the break. The numeric ID is turned into its package:type/entry
    // resource name, so the message ends in id/liste_menu_demandes rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
