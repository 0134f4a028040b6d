/*
 * Gives typed, non-null access to the views of the dashboard_demarches_card layout. inflate builds
 * the view tree and passes its root to bind, which finds each required child, stops at the first
 * absent one and otherwise stores all of them in final fields. bind can also be called directly on
 * a view inflated elsewhere; in both paths a returned binding has every field set.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DashboardDemarchesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the one root view for both fields.
   */
  @NonNull
  public final CardView cardDemarches;

  @NonNull
  public final ImageView cardDemarchesIcon;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView messageAlerte;

  private DashboardDemarchesCardBinding(@NonNull CardView rootView, @NonNull CardView cardDemarches,
      @NonNull ImageView cardDemarchesIcon, @NonNull TextView cardTitle,
      @NonNull TextView messageAlerte) {
    this.rootView = rootView;
    this.cardDemarches = cardDemarches;
    this.cardDemarchesIcon = cardDemarchesIcon;
    this.cardTitle = cardTitle;
    this.messageAlerte = messageAlerte;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDemarchesCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent to build params from
    // and nothing is attached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDemarchesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent to build layout params; attaching is
    // done by addView below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_demarches_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDemarchesCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws
      // ClassCastException before any missing child is reported.
      CardView cardDemarches = (CardView) rootView;

      id = R.id.card_demarches_icon;
      // Lookups run in a fixed order (icon, title, alert text), and id always holds the id of the
      // latest lookup, which is the absent one when the block is left.
      ImageView cardDemarchesIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardDemarchesIcon == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.message_alerte;
      TextView messageAlerte = ViewBindings.findChildViewById(rootView, id);
      if (messageAlerte == null) {
        break missingId;
      }

      return new DashboardDemarchesCardBinding((CardView) rootView, cardDemarches,
          cardDemarchesIcon, cardTitle, messageAlerte);
    }
    // Turns the int id into its full resource name, for example one ending in id/card_title when
    // that view is absent, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and a layout that lacks a child fails on
    // its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
