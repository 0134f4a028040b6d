/*
 * Gives typed access to the dashboard_paiements_card layout: a CardView root with a RecyclerView
 * list, a title, an alert text, a "more" text, a CircularProgressWheel, a separator and a service
 * text. inflate builds the tree and passes its root to bind. bind looks up the seven children in a
 * fixed order and builds the binding only when all are found. It throws for the first one that is
 * absent. bind also accepts a root inflated by other code, and every field is final and set once.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.CircularProgressWheel;

public final class DashboardPaiementsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final CardView cardPaiements;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView messageAlerte;

  @NonNull
  public final TextView morePaiements;

  @NonNull
  public final CircularProgressWheel progressPaiements;

  /**
   * Declared as plain View, so any view type under the separateur id satisfies the lookup.
   */
  @NonNull
  public final View separateur;

  @NonNull
  public final TextView serviceIndispoTextView;

  private DashboardPaiementsCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardPaiements, @NonNull RecyclerView cardRecyclerView,
      @NonNull TextView cardTitle, @NonNull TextView messageAlerte, @NonNull TextView morePaiements,
      @NonNull CircularProgressWheel progressPaiements, @NonNull View separateur,
      @NonNull TextView serviceIndispoTextView) {
    this.rootView = rootView;
    this.cardPaiements = cardPaiements;
    this.cardRecyclerView = cardRecyclerView;
    this.cardTitle = cardTitle;
    this.messageAlerte = messageAlerte;
    this.morePaiements = morePaiements;
    this.progressPaiements = progressPaiements;
    this.separateur = separateur;
    this.serviceIndispoTextView = serviceIndispoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardPaiementsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned detached and the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardPaiementsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only supplies layout params, and the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_paiements_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardPaiementsCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView fails with ClassCastException
      // before a missing child can be reported.
      CardView cardPaiements = (CardView) rootView;

      id = R.id.card_recycler_view;
      // Each lookup result is cast to the declared type on assignment, so, for example, a view
      // under card_recycler_view that is not a RecyclerView throws ClassCastException.
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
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

      // Order matters for reporting: if more_paiements and progress_paiements are both absent,
      // more_paiements is named, because it is checked first.
      id = R.id.more_paiements;
      TextView morePaiements = ViewBindings.findChildViewById(rootView, id);
      if (morePaiements == null) {
        break missingId;
      }

      id = R.id.progress_paiements;
      CircularProgressWheel progressPaiements = ViewBindings.findChildViewById(rootView, id);
      if (progressPaiements == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // Last of the seven lookups; only its success lets control reach the constructor call.
      id = R.id.service_indispo_textView;
      TextView serviceIndispoTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceIndispoTextView == null) {
        break missingId;
      }

      return new DashboardPaiementsCardBinding((CardView) rootView, cardPaiements, cardRecyclerView,
          cardTitle, messageAlerte, morePaiements, progressPaiements, separateur,
          serviceIndispoTextView);
    }
    // id still holds the first absent child, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it, and a layout that lacks a
    // child fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
