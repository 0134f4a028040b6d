/*
 * Binds attestation_tpiacs_fragment_layout to its RelativeLayout root, a WebView and a nested
 * ShareLayoutBinding for the share_area_layout view. bind finds the WebView first, then the share
 * area, and binds the share area with ShareLayoutBinding.bind before constructing this binding.
 * Any exception from that nested bind propagates out of this one. A missing WebView or share area
 * ends bind with a NullPointerException naming the first missing id.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class AttestationTpiacsFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView demandeTPIACSContenu;

  /**
   * Holds a binding rather than a View, and the share area's own children are reached through it.
   */
  @NonNull
  public final ShareLayoutBinding shareAreaLayout;

  private AttestationTpiacsFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView demandeTPIACSContenu, @NonNull ShareLayoutBinding shareAreaLayout) {
    this.rootView = rootView;
    this.demandeTPIACSContenu = demandeTPIACSContenu;
    this.shareAreaLayout = shareAreaLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttestationTpiacsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttestationTpiacsFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.attestation_tpiacs_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttestationTpiacsFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.demande_TPIACS_contenu;
      WebView demandeTPIACSContenu = ViewBindings.findChildViewById(rootView, id);
      if (demandeTPIACSContenu == null) {
        break missingId;
      }

      id = R.id.share_area_layout;
      // Looked up as a plain View because it is only handed to ShareLayoutBinding.bind. This null
      // check covers the share area itself, not the views inside it.
      View shareAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAreaLayout == null) {
        break missingId;
      }
      ShareLayoutBinding binding_shareAreaLayout = ShareLayoutBinding.bind(shareAreaLayout);

      return new AttestationTpiacsFragmentLayoutBinding((RelativeLayout) rootView,
          demandeTPIACSContenu, binding_shareAreaLayout);
    }
    // getResourceName resolves the id of the failed lookup, either the WebView's or the share
    // area's, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
