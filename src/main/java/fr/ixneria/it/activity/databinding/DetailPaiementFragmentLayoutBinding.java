/*
 * Binds detail_paiement_fragment_layout: a RelativeLayout root with a Button, a RelativeLayout, an
 * ExpandableListView, a CircularProgressWheel and a LinearLayout below it. inflate builds the tree
 * and bind resolves the five children in declared order, returning a holder whose public final
 * fields give direct access without further lookups. The first missing child ends the scan with a
 * NullPointerException naming its ID, so later children are not checked.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class DetailPaiementFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTelecharger;

  @NonNull
  public final RelativeLayout contenuDetail;

  @NonNull
  public final ExpandableListView listeInfosPaiement;

  @NonNull
  public final CircularProgressWheel progressDetailPaiements;

  @NonNull
  public final LinearLayout viewProgress;

  private DetailPaiementFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTelecharger, @NonNull RelativeLayout contenuDetail,
      @NonNull ExpandableListView listeInfosPaiement,
      @NonNull CircularProgressWheel progressDetailPaiements,
      @NonNull LinearLayout viewProgress) {
    this.rootView = rootView;
    this.btnTelecharger = btnTelecharger;
    this.contenuDetail = contenuDetail;
    this.listeInfosPaiement = listeInfosPaiement;
    this.progressDetailPaiements = progressDetailPaiements;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPaiementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPaiementFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Any attaching is done below by
    // addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.detail_paiement_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPaiementFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btnTelecharger, contenuDetail, listeInfosPaiement,
    // progress_detail_paiements, view_progress. If the first two exist and listeInfosPaiement does
    // not, id is set to R.id.listeInfosPaiement and the last two are never searched.
    missingId: {
      Button btnTelecharger = ViewBindings.findChildViewById(rootView, R.id.btnTelecharger);
      if (btnTelecharger == null) {
        id = R.id.btnTelecharger;
        break missingId;
      }

      RelativeLayout contenuDetail = ViewBindings.findChildViewById(rootView, R.id.contenuDetail);
      if (contenuDetail == null) {
        id = R.id.contenuDetail;
        break missingId;
      }

      ExpandableListView listeInfosPaiement = ViewBindings.findChildViewById(rootView, R.id.listeInfosPaiement);
      if (listeInfosPaiement == null) {
        id = R.id.listeInfosPaiement;
        break missingId;
      }

      // The lookup is typed to CircularProgressWheel, so the view carrying this ID must be of that
      // class or a subclass.
      CircularProgressWheel progressDetailPaiements = ViewBindings.findChildViewById(rootView, R.id.progress_detail_paiements);
      if (progressDetailPaiements == null) {
        id = R.id.progress_detail_paiements;
        break missingId;
      }

      LinearLayout viewProgress = ViewBindings.findChildViewById(rootView, R.id.view_progress);
      if (viewProgress == null) {
        id = R.id.view_progress;
        break missingId;
      }

      // Every argument here has passed its null check, which matches the @NonNull annotations on
      // the constructor.
      return new DetailPaiementFragmentLayoutBinding((RelativeLayout) rootView, btnTelecharger,
          contenuDetail, listeInfosPaiement, progressDetailPaiements, viewProgress);
    }
    // getResourceName turns the int ID into its package:type/entry form so the message names the
    // view. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
