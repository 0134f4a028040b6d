/*
 * Wraps a preference row inflated from preference_ouinon_widget_layout: a LinearLayout root that
 * holds a SwitchButton and a title TextView. inflate creates the views and delegates to bind. bind
 * resolves both children by id, and it returns a holder only when every one is found. The root
 * LinearLayout is reused both as the private root and as the public preferenceAccessView.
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

public final class PreferenceOuinonWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind hands the cast root in for both.
   */
  @NonNull
  public final LinearLayout preferenceAccessView;

  @NonNull
  public final SwitchButton preferenceRememberUser;

  @NonNull
  public final TextView preferenceTitle;

  private PreferenceOuinonWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceAccessView,
      @NonNull SwitchButton preferenceRememberUser, @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceAccessView = preferenceAccessView;
    this.preferenceRememberUser = preferenceRememberUser;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOuinonWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOuinonWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater. A null parent with
    // attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.preference_ouinon_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOuinonWidgetLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, so only this layout's shape is
    // accepted.
    LinearLayout preferenceAccessView_ = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    SwitchButton preferenceRememberUser;
    // Here the switch is checked before the title. With both missing, the exception names
    // preferenceRememberUser.
    missingId: {
      id = R.id.preferenceRememberUser;
      preferenceRememberUser = ViewBindings.findChildViewById(rootView, id);
      if (preferenceRememberUser == null) {
        break missingId;
      }

      id = R.id.preferenceTitle;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      return new PreferenceOuinonWidgetLayoutBinding((LinearLayout) rootView, preferenceAccessView_,
          preferenceRememberUser, preferenceTitle);
    }
    // Maps the id left by the break to its package:type/entry name, used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
