/*
 * Binds a list item whose LinearLayout root holds one required TextView label, and exposes both
 * through typed fields.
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

public final class ItemBeneficiaireConfirmationOrganismeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label view found by id beneath the root; it is non-null once bind returns.
   */
  @NonNull
  public final TextView ocChoixOrganismeLabel;

  private ItemBeneficiaireConfirmationOrganismeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ocChoixOrganismeLabel) {
    this.rootView = rootView;
    this.ocChoixOrganismeLabel = ocChoixOrganismeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaireConfirmationOrganismeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaireConfirmationOrganismeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind then needs;
    // attaching is handled just below.
    View root = inflater.inflate(R.layout.item_beneficiaire_confirmation_organisme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaireConfirmationOrganismeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // A literal id; if the view is absent, id keeps this value and the exit path converts it to
      // a resource name for the NullPointerException message.
      id = 2131363111;
      TextView ocChoixOrganismeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ocChoixOrganismeLabel == null) {
        break missingId;
      }

      // The root cast happens last, after the label lookup has succeeded.
      return new ItemBeneficiaireConfirmationOrganismeBinding((LinearLayout) rootView,
          ocChoixOrganismeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
