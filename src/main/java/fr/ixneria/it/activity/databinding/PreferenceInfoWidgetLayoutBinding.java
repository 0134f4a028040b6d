/*
 * Wraps a preference row that shows a title and a value, both TextViews, under a LinearLayout root
 * that is also exposed as preferenceInfoView. inflate hands the root to bind, which checks the
 * title, then the value, and throws on the first absent one.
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

public final class PreferenceInfoWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned from the cast root in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout preferenceInfoView;

  @NonNull
  public final TextView preferenceTitle;

  @NonNull
  public final TextView preferenceValue;

  private PreferenceInfoWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceInfoView, @NonNull TextView preferenceTitle,
      @NonNull TextView preferenceValue) {
    this.rootView = rootView;
    this.preferenceInfoView = preferenceInfoView;
    this.preferenceTitle = preferenceTitle;
    this.preferenceValue = preferenceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceInfoWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceInfoWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's LinearLayout. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.preference_info_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceInfoWidgetLayoutBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a wrong root type fails first, with ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    // id tracks the current lookup, so if both TextViews are absent the exception names
    // preferenceTitle, the first one checked.
    missingId: {
      id = R.id.preferenceTitle;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preferenceValue;
      TextView preferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (preferenceValue == null) {
        break missingId;
      }

      return new PreferenceInfoWidgetLayoutBinding((LinearLayout) rootView, linearLayout,
          preferenceTitle, preferenceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
