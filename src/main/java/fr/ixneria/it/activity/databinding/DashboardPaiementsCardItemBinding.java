/*
 * Binds the dashboard_paiements_card_item layout, a LinearLayout row with date, amount and type
 * texts, to typed fields. inflate creates the row and passes it to bind. bind resolves
 * date_paiement, casts the root, then resolves montant_paiement and type_paiement, throwing for
 * the first absent child. bind can also wrap a row inflated by other code.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardPaiementsCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePaiement;

  /**
   * Same object as rootView, from the root cast in bind rather than a child lookup.
   */
  @NonNull
  public final LinearLayout layoutItemPaiement;

  @NonNull
  public final TextView montantPaiement;

  @NonNull
  public final TextView typePaiement;

  private DashboardPaiementsCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePaiement, @NonNull LinearLayout layoutItemPaiement,
      @NonNull TextView montantPaiement, @NonNull TextView typePaiement) {
    this.rootView = rootView;
    this.datePaiement = datePaiement;
    this.layoutItemPaiement = layoutItemPaiement;
    this.montantPaiement = montantPaiement;
    this.typePaiement = typePaiement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPaiementsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPaiementsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only provides layout params, and a true
    // attachToParent relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.dashboard_paiements_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPaiementsCardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.date_paiement;
      // date_paiement is checked first, so a row missing it is reported before any root type
      // check.
      TextView datePaiement = ViewBindings.findChildViewById(rootView, id);
      if (datePaiement == null) {
        break missingId;
      }

      // The cast comes after the date lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once date_paiement has been found.
      LinearLayout layoutItemPaiement = (LinearLayout) rootView;

      id = R.id.montant_paiement;
      // montant_paiement precedes type_paiement, so with both absent the amount is the one named
      // in the message.
      TextView montantPaiement = ViewBindings.findChildViewById(rootView, id);
      if (montantPaiement == null) {
        break missingId;
      }

      id = R.id.type_paiement;
      TextView typePaiement = ViewBindings.findChildViewById(rootView, id);
      if (typePaiement == null) {
        break missingId;
      }

      return new DashboardPaiementsCardItemBinding((LinearLayout) rootView, datePaiement,
          layoutItemPaiement, montantPaiement, typePaiement);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so callers need no throws clause and a layout mismatch fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
