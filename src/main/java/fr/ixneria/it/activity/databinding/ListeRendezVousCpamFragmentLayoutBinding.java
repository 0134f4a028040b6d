/*
 * Binds liste_rendez_vous_cpam_fragment_layout, a ConstraintLayout root with three required
 * children: a Button, a LinearLayoutCompat and a RecyclerView. inflate builds the tree and passes
 * it to bind. bind resolves the children in a fixed order and stops at the first one missing. A
 * holder is returned only when all three exist, so its fields are never null.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ListeRendezVousCpamFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrendreVousTelephone;

  @NonNull
  public final LinearLayoutCompat linearLayoutRdvListeEmptyState;

  @NonNull
  public final RecyclerView listeDesRendezVous;

  private ListeRendezVousCpamFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrendreVousTelephone,
      @NonNull LinearLayoutCompat linearLayoutRdvListeEmptyState,
      @NonNull RecyclerView listeDesRendezVous) {
    this.rootView = rootView;
    this.btnPrendreVousTelephone = btnPrendreVousTelephone;
    this.linearLayoutRdvListeEmptyState = linearLayoutRdvListeEmptyState;
    this.listeDesRendezVous = listeDesRendezVous;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeRendezVousCpamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListeRendezVousCpamFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the ConstraintLayout. When attachToParent is
    // true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.liste_rendez_vous_cpam_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeRendezVousCpamFragmentLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one the error path reports.
    int id;
    missingId: {
      // Lookup order is button, then empty-state layout, then list. For example, if only
      // liste_des_rendez_vous is absent, the first two lookups pass and the message ends in
      // "id/liste_des_rendez_vous".
      id = R.id.btn_prendre_vous_telephone;
      Button btnPrendreVousTelephone = ViewBindings.findChildViewById(rootView, id);
      if (btnPrendreVousTelephone == null) {
        break missingId;
      }

      id = R.id.linear_layout_rdv_liste_empty_state;
      // A view with this id whose type is not LinearLayoutCompat throws ClassCastException on
      // assignment.
      LinearLayoutCompat linearLayoutRdvListeEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRdvListeEmptyState == null) {
        break missingId;
      }

      id = R.id.liste_des_rendez_vous;
      RecyclerView listeDesRendezVous = ViewBindings.findChildViewById(rootView, id);
      if (listeDesRendezVous == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new ListeRendezVousCpamFragmentLayoutBinding((ConstraintLayout) rootView,
          btnPrendreVousTelephone, linearLayoutRdvListeEmptyState, listeDesRendezVous);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
