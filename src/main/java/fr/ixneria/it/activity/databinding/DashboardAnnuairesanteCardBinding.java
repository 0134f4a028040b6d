/*
 * Wraps the dashboard_annuairesante_card layout, whose root must be a CardView, and exposes a
 * ScaleImageView and a title TextView. cardAnnuairesante is the root view itself. inflate builds
 * the tree and delegates to bind. bind resolves the image, then the title, and only then casts the
 * root.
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
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ScaleImageView;

public final class DashboardAnnuairesanteCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScaleImageView annuairesanteImage;

  @NonNull
  public final TextView annuairesanteTitle;

  @NonNull
  public final CardView cardAnnuairesante;

  private DashboardAnnuairesanteCardBinding(@NonNull CardView rootView,
      @NonNull ScaleImageView annuairesanteImage, @NonNull TextView annuairesanteTitle,
      @NonNull CardView cardAnnuairesante) {
    this.rootView = rootView;
    this.annuairesanteImage = annuairesanteImage;
    this.annuairesanteTitle = annuairesanteTitle;
    this.cardAnnuairesante = cardAnnuairesante;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAnnuairesanteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAnnuairesanteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done on the next line, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_annuairesante_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAnnuairesanteCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.annuairesante_image;
      // Typed as the app's ScaleImageView, so the view with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      ScaleImageView annuairesanteImage = ViewBindings.findChildViewById(rootView, id);
      if (annuairesanteImage == null) {
        break missingId;
      }

      id = R.id.annuairesante_title;
      TextView annuairesanteTitle = ViewBindings.findChildViewById(rootView, id);
      if (annuairesanteTitle == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the card that is the root
      // itself is taken by cast rather than by id lookup.
      CardView cardAnnuairesante = (CardView) rootView;

      // rootView fills both the root and cardAnnuairesante, so getRoot() and cardAnnuairesante
      // return the same CardView.
      return new DashboardAnnuairesanteCardBinding((CardView) rootView, annuairesanteImage,
          annuairesanteTitle, cardAnnuairesante);
    }
    // Only the image and title ids can reach this line, because the card field never goes through
    // a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
