/*
 * Binds the item_css_organisme layout to typed references for its six required child views plus
 * the ConstraintLayout root. Inflation follows the same path as the other item bindings: inflate
 * builds the view tree, adds it to the parent when asked, and bind resolves every child by id
 * before constructing the object. If any child is absent, bind stops at the first gap and throws
 * with that id's resource name instead of returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

public final class ItemCssOrganismeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adresse;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout cssLayoutInformation;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView raisonSociale;

  @NonNull
  public final View separateur;

  private ItemCssOrganismeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adresse,
      @NonNull CheckBox checkbox, @NonNull LinearLayout cssLayoutInformation,
      @NonNull ConstraintLayout header, @NonNull TextView raisonSociale, @NonNull View separateur) {
    this.rootView = rootView;
    this.adresse = adresse;
    this.checkbox = checkbox;
    this.cssLayoutInformation = cssLayoutInformation;
    this.header = header;
    this.raisonSociale = raisonSociale;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssOrganismeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssOrganismeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_css_organisme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCssOrganismeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so when several children are missing the error names the
    // earliest one, for example adresse before checkbox.
    missingId: {
      id = R.id.adresse;
      TextView adresse = ViewBindings.findChildViewById(rootView, id);
      if (adresse == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.css_layout_information;
      LinearLayout cssLayoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (cssLayoutInformation == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.raison_sociale;
      TextView raisonSociale = ViewBindings.findChildViewById(rootView, id);
      if (raisonSociale == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemCssOrganismeBinding((ConstraintLayout) rootView, adresse, checkbox,
          cssLayoutInformation, header, raisonSociale, separateur);
    }
    // id still holds the identifier of the failed lookup, since each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
