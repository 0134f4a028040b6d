/*
 * Binds detail_paiement_footer_layout, a RelativeLayout whose single required child is the
 * legende_detail_paiement TextView. Both inflate overloads end in bind, which fetches that child
 * and pairs it with the root. If the child is absent, bind throws a NullPointerException with the
 * child's resource name.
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

public final class DetailPaiementFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView legendeDetailPaiement;

  private DetailPaiementFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView legendeDetailPaiement) {
    this.rootView = rootView;
    this.legendeDetailPaiement = legendeDetailPaiement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPaiementFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root gets no parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPaiementFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_paiement_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPaiementFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView legendeDetailPaiement = ViewBindings.findChildViewById(rootView, R.id.legende_detail_paiement);
      if (legendeDetailPaiement == null) {
        id = R.id.legende_detail_paiement;
        // Breaking out skips the constructor call; execution resumes at the resource-name lookup
        // after the block.
        break missingId;
      }

      return new DetailPaiementFooterLayoutBinding((RelativeLayout) rootView,
          legendeDetailPaiement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
