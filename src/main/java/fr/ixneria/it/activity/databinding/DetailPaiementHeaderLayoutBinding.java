/*
 * Binds detail_paiement_header_layout, a RelativeLayout whose only required child is the
 * intro_detail_paiement TextView. inflate creates the tree and hands it to bind, which looks up
 * that TextView and returns it paired with the root. When the TextView is absent, bind throws a
 * NullPointerException naming the ID.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DetailPaiementHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introDetailPaiement;

  private DetailPaiementHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introDetailPaiement) {
    this.rootView = rootView;
    this.introDetailPaiement = introDetailPaiement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPaiementHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPaiementHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_paiement_header_layout, parent, false);
    // With attachToParent true, the root is added as the parent's last child; the binding returned
    // is the same either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPaiementHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView introDetailPaiement = ViewBindings.findChildViewById(rootView, R.id.intro_detail_paiement);
      if (introDetailPaiement == null) {
        id = R.id.intro_detail_paiement;
        break missingId;
      }

      return new DetailPaiementHeaderLayoutBinding((RelativeLayout) rootView,
          introDetailPaiement);
    }
    // Example: if intro_detail_paiement is not under the root, the exception text is the fixed
    // prefix followed by a resource name ending in id/intro_detail_paiement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
