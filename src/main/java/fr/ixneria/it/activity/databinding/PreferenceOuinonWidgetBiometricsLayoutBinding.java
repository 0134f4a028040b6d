/*
 * Wraps a yes/no preference row with a SwitchButton for the biometrics offer and a title TextView,
 * under a LinearLayout root also exposed as preferenceAccessView. inflate passes the inflated root
 * to bind. bind casts it, requires the switch and then the title, and throws on the first one
 * absent.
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
import fr.ixneria.it.widget.SwitchButton;

public final class PreferenceOuinonWidgetBiometricsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind sets it from the cast root, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout preferenceAccessView;

  @NonNull
  public final SwitchButton preferenceOfferBiometrics;

  @NonNull
  public final TextView preferenceTitle;

  private PreferenceOuinonWidgetBiometricsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceAccessView,
      @NonNull SwitchButton preferenceOfferBiometrics, @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceAccessView = preferenceAccessView;
    this.preferenceOfferBiometrics = preferenceOfferBiometrics;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOuinonWidgetBiometricsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOuinonWidgetBiometricsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind sees the LinearLayout root rather than parent. A manual
    // addView follows only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.preference_ouinon_widget_biometrics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOuinonWidgetBiometricsLayoutBinding bind(@NonNull View rootView) {
    // Cast up front, so a root that is not a LinearLayout fails with ClassCastException before
    // either lookup.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.preferenceOfferBiometrics;
      SwitchButton preferenceOfferBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (preferenceOfferBiometrics == null) {
        break missingId;
      }

      id = R.id.preferenceTitle;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      return new PreferenceOuinonWidgetBiometricsLayoutBinding((LinearLayout) rootView, linearLayout,
          preferenceOfferBiometrics, preferenceTitle);
    }
    // Reached only via break; id holds the switch's ID if the switch was absent, otherwise the
    // title's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
