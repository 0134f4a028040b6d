/*
 * Binds the recours_contre_tiers_fragment_layout resource, whose root is a RelativeLayout, to a
 * Button and a WebView. Both inflate overloads end in bind, which builds the instance only when
 * both ids are found and otherwise throws a NullPointerException naming the missing one.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class RecoursContreTiersFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSuivantRct;

  /**
   * Although named as text, this is a WebView, so its content is loaded as web content, for
   * example through loadData or loadUrl, not set with setText.
   */
  @NonNull
  public final WebView textRecoursContreTiers;

  /**
   * Private; bind is the only caller.
   */
  private RecoursContreTiersFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSuivantRct, @NonNull WebView textRecoursContreTiers) {
    this.rootView = rootView;
    this.btnSuivantRct = btnSuivantRct;
    this.textRecoursContreTiers = textRecoursContreTiers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecoursContreTiersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecoursContreTiersFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attachToRoot is false; when attachToParent is true,
    // the root is then added to a non-null parent below.
    View root = inflater.inflate(R.layout.recours_contre_tiers_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecoursContreTiersFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnSuivantRct;
      // Checked first, so if both views are missing the message names btnSuivantRct.
      Button btnSuivantRct = ViewBindings.findChildViewById(rootView, id);
      if (btnSuivantRct == null) {
        break missingId;
      }

      id = R.id.text_recours_contre_tiers;
      WebView textRecoursContreTiers = ViewBindings.findChildViewById(rootView, id);
      if (textRecoursContreTiers == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after both lookups and throws ClassCastException for any
      // other root type.
      return new RecoursContreTiersFragmentLayoutBinding((RelativeLayout) rootView, btnSuivantRct,
          textRecoursContreTiers);
    }
    // Example: with btnSuivantRct present but text_recours_contre_tiers absent, id holds
    // R.id.text_recours_contre_tiers and the message ends in id/text_recours_contre_tiers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
