/*
 * Inflates or binds the footer layout and exposes its root LinearLayout, a confirmation checkbox,
 * a nested LinearLayout and a text view as final fields. Both inflate overloads end in bind, which
 * looks up each child by id and builds the binding only when all three exist, so a built instance
 * never holds a null view.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class DemandeCmucChoixOrganismeFooterLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox demandeCmucChoixOrganismeConfirmationCheckbox;

  @NonNull
  public final LinearLayout demandeCmucChoixOrganismeConfirmationLayout;

  @NonNull
  public final TextView demandeCmucChoixOrganismeConfirmationTextView;

  private DemandeCmucChoixOrganismeFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox demandeCmucChoixOrganismeConfirmationCheckbox,
      @NonNull LinearLayout demandeCmucChoixOrganismeConfirmationLayout,
      @NonNull TextView demandeCmucChoixOrganismeConfirmationTextView) {
    this.rootView = rootView;
    this.demandeCmucChoixOrganismeConfirmationCheckbox = demandeCmucChoixOrganismeConfirmationCheckbox;
    this.demandeCmucChoixOrganismeConfirmationLayout = demandeCmucChoixOrganismeConfirmationLayout;
    this.demandeCmucChoixOrganismeConfirmationTextView = demandeCmucChoixOrganismeConfirmationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a parent, when given, only supplies layout params; attachToParent
    // set with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.demande_cmuc_choix_organisme_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeFooterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, while id keeps the id
    // just tried, so the message names the first missing view; a found checkbox but absent nested
    // layout leaves id at demande_cmuc_choix_organisme_confirmation_layout.
    missingId: {
      id = R.id.demande_cmuc_choix_organisme_confirmation_checkbox;
      CheckBox demandeCmucChoixOrganismeConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_confirmation_layout;
      LinearLayout demandeCmucChoixOrganismeConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_confirmation_textView;
      TextView demandeCmucChoixOrganismeConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeConfirmationTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even after every
      // lookup passed.
      return new DemandeCmucChoixOrganismeFooterLayoutBinding((LinearLayout) rootView,
          demandeCmucChoixOrganismeConfirmationCheckbox, demandeCmucChoixOrganismeConfirmationLayout,
          demandeCmucChoixOrganismeConfirmationTextView);
    }
    // Converts the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
