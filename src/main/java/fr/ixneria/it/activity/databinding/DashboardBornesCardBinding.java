/*
 * Inflates the dashboard_bornes_card layout, or wraps one that is already inflated, and exposes
 * its root card, image and title as typed fields. Both inflate overloads funnel into bind, which
 * looks up each required child by id and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ScaleImageView;

public final class DashboardBornesCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScaleImageView bornesImage;

  @NonNull
  public final TextView bornesTitle;

  /**
   * Same object as the root: bind casts rootView to CardView for both this field and rootView, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final CardView cardBornes;

  private DashboardBornesCardBinding(@NonNull CardView rootView,
      @NonNull ScaleImageView bornesImage, @NonNull TextView bornesTitle,
      @NonNull CardView cardBornes) {
    this.rootView = rootView;
    this.bornesImage = bornesImage;
    this.bornesTitle = bornesTitle;
    this.cardBornes = cardBornes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBornesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBornesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_bornes_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBornesCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the exception message.
    int id;
    missingId: {
      id = R.id.bornes_image;
      ScaleImageView bornesImage = rootView.findViewById(id);
      if (bornesImage == null) {
        break missingId;
      }

      id = R.id.bornes_title;
      TextView bornesTitle = rootView.findViewById(id);
      if (bornesTitle == null) {
        break missingId;
      }

      CardView cardBornes = (CardView) rootView;

      return new DashboardBornesCardBinding((CardView) rootView, bornesImage, bornesTitle,
          cardBornes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
