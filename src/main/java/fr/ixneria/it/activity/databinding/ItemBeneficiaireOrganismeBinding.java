/*
 * Binds an item layout made of a LinearLayout root and one required CheckBox, giving callers typed
 * access to the checkbox.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemBeneficiaireOrganismeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so a view of any other class under this id makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final CheckBox ocChoixOrganismeLabelCb;

  private ItemBeneficiaireOrganismeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ocChoixOrganismeLabelCb) {
    this.rootView = rootView;
    this.ocChoixOrganismeLabelCb = ocChoixOrganismeLabelCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneficiaireOrganismeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneficiaireOrganismeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same order as the other bindings here: inflate detached, attach only on request,
    // then bind the resulting root.
    View root = inflater.inflate(R.layout.item_beneficiaire_organisme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneficiaireOrganismeBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id reported in the exception.
    int id;
    missingId: {
      // Only one view is checked, so the error path can only ever report this id.
      id = 2131363112;
      CheckBox ocChoixOrganismeLabelCb = ViewBindings.findChildViewById(rootView, id);
      if (ocChoixOrganismeLabelCb == null) {
        break missingId;
      }

      return new ItemBeneficiaireOrganismeBinding((LinearLayout) rootView,
          ocChoixOrganismeLabelCb);
    }
    // Runs only after the break above; resolving the name needs the id to exist in the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
