/*
 * Wraps the css_choix_gestionnaire layout so callers get typed references to its button, three
 * check boxes, two labels and scroll container instead of looking each one up. Either inflate
 * overload creates the view tree and hands it to bind, which resolves every child by id and only
 * then builds the instance through the private constructor. The root must be a RelativeLayout, and
 * all fields are final, so a binding stays tied to one view tree for its lifetime.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;

public final class CssChoixGestionnaireBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final CheckBox cssChoixGestionnaireCheckbox1;

  @NonNull
  public final CheckBox cssChoixGestionnaireCheckbox2;

  @NonNull
  public final CheckBox cssChoixGestionnaireCheckbox3;

  @NonNull
  public final TextView cssChoixGestionnaireLabel;

  @NonNull
  public final TextView cssChoixGestionnaireLabel2;

  @NonNull
  public final NestedScrollView formulaireScroll;

  /**
   * Private so that every instance comes from bind, which checks that none of the arguments is
   * null before calling it.
   */
  private CssChoixGestionnaireBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnValider, @NonNull CheckBox cssChoixGestionnaireCheckbox1,
      @NonNull CheckBox cssChoixGestionnaireCheckbox2,
      @NonNull CheckBox cssChoixGestionnaireCheckbox3, @NonNull TextView cssChoixGestionnaireLabel,
      @NonNull TextView cssChoixGestionnaireLabel2, @NonNull NestedScrollView formulaireScroll) {
    this.rootView = rootView;
    this.btnValider = btnValider;
    this.cssChoixGestionnaireCheckbox1 = cssChoixGestionnaireCheckbox1;
    this.cssChoixGestionnaireCheckbox2 = cssChoixGestionnaireCheckbox2;
    this.cssChoixGestionnaireCheckbox3 = cssChoixGestionnaireCheckbox3;
    this.cssChoixGestionnaireLabel = cssChoixGestionnaireLabel;
    this.cssChoixGestionnaireLabel2 = cssChoixGestionnaireLabel2;
    this.formulaireScroll = formulaireScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssChoixGestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssChoixGestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root without attaching it, so
    // attachment happens at most once, in the explicit addView below.
    View root = inflater.inflate(R.layout.css_choix_gestionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssChoixGestionnaireBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails the block is left with id still
    // naming that view, which the error message reports.
    int id;
    // Views are checked in this order and the first absent one aborts; if, say, the second check
    // box is missing, id equals R.id.css_choix_gestionnaire_checkbox2 and no later lookups run.
    missingId: {
      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.css_choix_gestionnaire_checkbox1;
      CheckBox cssChoixGestionnaireCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (cssChoixGestionnaireCheckbox1 == null) {
        break missingId;
      }

      id = R.id.css_choix_gestionnaire_checkbox2;
      CheckBox cssChoixGestionnaireCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (cssChoixGestionnaireCheckbox2 == null) {
        break missingId;
      }

      id = R.id.css_choix_gestionnaire_checkbox3;
      CheckBox cssChoixGestionnaireCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (cssChoixGestionnaireCheckbox3 == null) {
        break missingId;
      }

      id = R.id.css_choix_gestionnaire_label;
      TextView cssChoixGestionnaireLabel = ViewBindings.findChildViewById(rootView, id);
      if (cssChoixGestionnaireLabel == null) {
        break missingId;
      }

      id = R.id.css_choix_gestionnaire_label2;
      TextView cssChoixGestionnaireLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (cssChoixGestionnaireLabel2 == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new CssChoixGestionnaireBinding((RelativeLayout) rootView, btnValider,
          cssChoixGestionnaireCheckbox1, cssChoixGestionnaireCheckbox2,
          cssChoixGestionnaireCheckbox3, cssChoixGestionnaireLabel, cssChoixGestionnaireLabel2,
          formulaireScroll);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
