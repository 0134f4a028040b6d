/*
 * Binds the one required view of item_liste_beneficiaires_layout, a CheckBox under a
 * ConstraintLayout root, and fails at bind if that view is absent.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemListeBeneficiairesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on every binding, since bind throws before construction when the view is missing.
   */
  @NonNull
  public final CheckBox fspCheckboxBenef;

  private ItemListeBeneficiairesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox fspCheckboxBenef) {
    this.rootView = rootView;
    this.fspCheckboxBenef = fspCheckboxBenef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeBeneficiairesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemListeBeneficiairesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so that the returned view is the layout root passed to bind.
    View root = inflater.inflate(R.layout.item_liste_beneficiaires_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeBeneficiairesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Even with a single lookup, the block leads to the same missing-view error path, with id
    // naming the checkbox.
    missingId: {
      id = R.id.fsp_checkbox_benef;
      // A view with this id but not of class CheckBox makes this assignment throw
      // ClassCastException.
      CheckBox fspCheckboxBenef = ViewBindings.findChildViewById(rootView, id);
      if (fspCheckboxBenef == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemListeBeneficiairesLayoutBinding((ConstraintLayout) rootView,
          fspCheckboxBenef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
