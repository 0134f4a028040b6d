/*
 * Holds typed references to one preference row: a LinearLayout root with a title TextView and a
 * SwitchButton below it. Either inflate overload builds the tree from
 * preference_ouinon_widget_cs_layout and passes it to bind. bind finds each child by id and throws
 * if one is missing. bind can also be called on its own for a view that was inflated elsewhere, as
 * long as its root is a LinearLayout.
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

public final class PreferenceOuinonWidgetCsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout preferenceAccessView;

  @NonNull
  public final TextView preferenceTitle;

  @NonNull
  public final SwitchButton preferenceUseCS;

  private PreferenceOuinonWidgetCsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceAccessView, @NonNull TextView preferenceTitle,
      @NonNull SwitchButton preferenceUseCS) {
    this.rootView = rootView;
    this.preferenceAccessView = preferenceAccessView;
    this.preferenceTitle = preferenceTitle;
    this.preferenceUseCS = preferenceUseCS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOuinonWidgetCsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params, and the row stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOuinonWidgetCsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout params, while
    // attaching stays with the branch below. Passing attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.preference_ouinon_widget_cs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOuinonWidgetCsLayoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout, before any child lookup runs.
    LinearLayout preferenceAccessView_ = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    TextView preferenceTitle;
    // The title is looked up first, so if both views are absent the message names preferenceTitle.
    missingId: {
      id = R.id.preferenceTitle;
      preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preferenceUseCS;
      SwitchButton preferenceUseCS = ViewBindings.findChildViewById(rootView, id);
      if (preferenceUseCS == null) {
        break missingId;
      }

      return new PreferenceOuinonWidgetCsLayoutBinding((LinearLayout) rootView, preferenceAccessView_,
          preferenceTitle, preferenceUseCS);
    }
    // getResourceName turns the numeric id into its package:type/entry text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
