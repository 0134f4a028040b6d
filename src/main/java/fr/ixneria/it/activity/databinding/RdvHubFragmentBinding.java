/*
 * Binds the rdv_hub_fragment layout, whose root is a ConstraintLayout, to six typed fields: two
 * Buttons, a RecyclerView, a NestedScrollView and two TextViews. Both inflate overloads end in
 * bind. bind resolves the six ids in order and either builds the instance with all of them or
 * throws a NullPointerException naming the first id it did not find. The binding only holds view
 * references; listeners, adapters and texts are left to the code that uses it.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class RdvHubFragmentBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmerRendezVous;

  @NonNull
  public final Button btnRetournerAuDashboard;

  /**
   * Nothing here sets an adapter or LayoutManager on this RecyclerView; the binding only hands
   * over the view.
   */
  @NonNull
  public final RecyclerView listeEtapePriseRdv;

  /**
   * Typed as NestedScrollView, so the scroll position is driven through its scrollTo or
   * smoothScrollTo methods by callers.
   */
  @NonNull
  public final NestedScrollView rdvHubScroll;

  @NonNull
  public final TextView textAndNumAssure;

  @NonNull
  public final TextView texteRedirigeVersProfil;

  private RdvHubFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmerRendezVous, @NonNull Button btnRetournerAuDashboard,
      @NonNull RecyclerView listeEtapePriseRdv, @NonNull NestedScrollView rdvHubScroll,
      @NonNull TextView textAndNumAssure, @NonNull TextView texteRedirigeVersProfil) {
    this.rootView = rootView;
    this.btnConfirmerRendezVous = btnConfirmerRendezVous;
    this.btnRetournerAuDashboard = btnRetournerAuDashboard;
    this.listeEtapePriseRdv = listeEtapePriseRdv;
    this.rdvHubScroll = rdvHubScroll;
    this.textAndNumAssure = textAndNumAssure;
    this.texteRedirigeVersProfil = texteRedirigeVersProfil;
  }

  /**
   * Returns the exact view that bind was given, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_* attributes produce no LayoutParams and the root is not
   * attached.
   */
  @NonNull
  public static RdvHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdvHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; parent is used only to build the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.rdv_hub_fragment, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdvHubFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw, leaving id on the view that was
    // missing.
    missingId: {
      id = R.id.btn_confirmer_rendez_vous;
      // findChildViewById looks among rootView's descendants only, and the assignment casts to
      // Button, so a view of another class throws ClassCastException.
      Button btnConfirmerRendezVous = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmerRendezVous == null) {
        break missingId;
      }

      id = R.id.btn_retourner_au_dashboard;
      Button btnRetournerAuDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnRetournerAuDashboard == null) {
        break missingId;
      }

      id = R.id.liste_etape_prise_rdv;
      RecyclerView listeEtapePriseRdv = ViewBindings.findChildViewById(rootView, id);
      if (listeEtapePriseRdv == null) {
        break missingId;
      }

      id = R.id.rdv_hub_scroll;
      NestedScrollView rdvHubScroll = ViewBindings.findChildViewById(rootView, id);
      if (rdvHubScroll == null) {
        break missingId;
      }

      id = R.id.text_and_num_assure;
      TextView textAndNumAssure = ViewBindings.findChildViewById(rootView, id);
      if (textAndNumAssure == null) {
        break missingId;
      }

      id = R.id.texte_redirige_vers_profil;
      TextView texteRedirigeVersProfil = ViewBindings.findChildViewById(rootView, id);
      if (texteRedirigeVersProfil == null) {
        break missingId;
      }

      // Reached only with all six views found; the ConstraintLayout cast throws ClassCastException
      // if the root is a different layout class.
      return new RdvHubFragmentBinding((ConstraintLayout) rootView, btnConfirmerRendezVous,
          btnRetournerAuDashboard, listeEtapePriseRdv, rdvHubScroll, textAndNumAssure,
          texteRedirigeVersProfil);
    }
    // Example: with texte_redirige_vers_profil absent, the first five lookups pass, id stays
    // R.id.texte_redirige_vers_profil, and the message ends in id/texte_redirige_vers_profil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
