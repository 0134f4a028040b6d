/*
 * Wraps the footer layout for a payments list: a show-all button, two link texts and three message
 * texts under a LinearLayout root. The one-argument inflate inflates without a parent; the
 * three-argument one may add the root to parent afterwards. Both return bind's result. bind checks
 * all six children in declaration order and throws on the first one absent, so every public field
 * is non-null once an instance exists.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class PaiementsListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAfficherTout;

  @NonNull
  public final TextView lienDelaisPaiement;

  @NonNull
  public final TextView lienRelevesMensuels;

  @NonNull
  public final TextView msgNombrePaiements;

  @NonNull
  public final TextView msgPasPaiements;

  @NonNull
  public final TextView msgVoirPlusPaiements;

  /**
   * Private: only bind calls this, after checking each view, so callers of the fields need no null
   * checks.
   */
  private PaiementsListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAfficherTout, @NonNull TextView lienDelaisPaiement,
      @NonNull TextView lienRelevesMensuels, @NonNull TextView msgNombrePaiements,
      @NonNull TextView msgPasPaiements, @NonNull TextView msgVoirPlusPaiements) {
    this.rootView = rootView;
    this.btnAfficherTout = btnAfficherTout;
    this.lienDelaisPaiement = lienDelaisPaiement;
    this.lienRelevesMensuels = lienRelevesMensuels;
    this.msgNombrePaiements = msgNombrePaiements;
    this.msgPasPaiements = msgPasPaiements;
    this.msgVoirPlusPaiements = msgVoirPlusPaiements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaiementsListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaiementsListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind always gets the LinearLayout
    // itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.paiements_listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaiementsListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that the throw below names the view that broke the
    // chain. For example, msg_pas_paiements is named when the four views before it are found.
    missingId: {
      id = R.id.btnAfficherTout;
      Button btnAfficherTout = ViewBindings.findChildViewById(rootView, id);
      if (btnAfficherTout == null) {
        break missingId;
      }

      id = R.id.lien_delais_paiement;
      TextView lienDelaisPaiement = ViewBindings.findChildViewById(rootView, id);
      if (lienDelaisPaiement == null) {
        break missingId;
      }

      id = R.id.lien_releves_mensuels;
      TextView lienRelevesMensuels = ViewBindings.findChildViewById(rootView, id);
      if (lienRelevesMensuels == null) {
        break missingId;
      }

      id = R.id.msg_nombre_paiements;
      TextView msgNombrePaiements = ViewBindings.findChildViewById(rootView, id);
      if (msgNombrePaiements == null) {
        break missingId;
      }

      id = R.id.msg_pas_paiements;
      TextView msgPasPaiements = ViewBindings.findChildViewById(rootView, id);
      if (msgPasPaiements == null) {
        break missingId;
      }

      id = R.id.msg_voir_plus_paiements;
      TextView msgVoirPlusPaiements = ViewBindings.findChildViewById(rootView, id);
      if (msgVoirPlusPaiements == null) {
        break missingId;
      }

      return new PaiementsListviewFooterBinding((LinearLayout) rootView, btnAfficherTout,
          lienDelaisPaiement, lienRelevesMensuels, msgNombrePaiements, msgPasPaiements,
          msgVoirPlusPaiements);
    }
    // A root that is not a LinearLayout never reaches here; the cast at the constructor call
    // throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
