/*
 * Wraps the inflated dashboard_profil_card layout in an object holding its card root, a title
 * TextView and an ImageView, so callers use typed fields instead of repeated id lookups. Either
 * inflate overload loads the layout and passes the view to bind, which returns a fully filled
 * instance or throws.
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

public final class DashboardProfilCardBinding implements ViewBinding {
  /**
   * This is the same object as cardProfil, because the card root is both the binding root and a
   * named view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProfil;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ImageView iconProfil;

  private DashboardProfilCardBinding(@NonNull CardView rootView, @NonNull CardView cardProfil,
      @NonNull TextView cardTitle, @NonNull ImageView iconProfil) {
    this.rootView = rootView;
    this.cardProfil = cardProfil;
    this.cardTitle = cardTitle;
    this.iconProfil = iconProfil;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardProfilCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardProfilCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it.
    // Attaching happens only through addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_profil_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardProfilCardBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up because findChildViewById searches only below the
    // root and never returns it. A root of another type fails here with ClassCastException, before
    // any lookup runs.
    CardView cardProfil = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.icon_profil;
      ImageView iconProfil = ViewBindings.findChildViewById(rootView, id);
      if (iconProfil == null) {
        break missingId;
      }

      return new DashboardProfilCardBinding((CardView) rootView, cardProfil, cardTitle, iconProfil);
    }
    // Here id still holds the lookup that failed. For example, if card_title is found but
    // icon_profil is absent, id is R.id.icon_profil and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
