/*
 * Gives typed access to a preference row made of a LinearLayout root, a title TextView and a
 * SwitchButton, using the preference_ouinon_widget_gluten_layout resource. The inflate overloads
 * only create the view tree and pass it to bind. bind checks that both children exist and then
 * builds the single immutable holder. The row's root is exposed twice: through getRoot and as
 * preferenceAccessView.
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

public final class PreferenceOuinonWidgetGlutenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind reuses the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout preferenceAccessView;

  @NonNull
  public final TextView preferenceTitle;

  @NonNull
  public final SwitchButton preferenceUseGluten;

  private PreferenceOuinonWidgetGlutenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout preferenceAccessView, @NonNull TextView preferenceTitle,
      @NonNull SwitchButton preferenceUseGluten) {
    this.rootView = rootView;
    this.preferenceAccessView = preferenceAccessView;
    this.preferenceTitle = preferenceTitle;
    this.preferenceUseGluten = preferenceUseGluten;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceOuinonWidgetGlutenLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceOuinonWidgetGlutenLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. The parent, when given, only
    // shapes the layout params. A true attachToParent paired with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.preference_ouinon_widget_gluten_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceOuinonWidgetGlutenLayoutBinding bind(@NonNull View rootView) {
    // The cast requires a LinearLayout root and throws ClassCastException otherwise.
    LinearLayout preferenceAccessView_ = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    TextView preferenceTitle;
    // Lookups run title first, then switch. A break leaves id holding the first absent one, and
    // later lookups are skipped.
    missingId: {
      id = R.id.preferenceTitle;
      preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      id = R.id.preferenceUseGluten;
      SwitchButton preferenceUseGluten = ViewBindings.findChildViewById(rootView, id);
      if (preferenceUseGluten == null) {
        break missingId;
      }

      return new PreferenceOuinonWidgetGlutenLayoutBinding((LinearLayout) rootView,
          preferenceAccessView_, preferenceTitle, preferenceUseGluten);
    }
    // Converts the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
