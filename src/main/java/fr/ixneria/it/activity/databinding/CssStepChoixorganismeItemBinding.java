/*
 * Wraps the css_step_choixorganisme_item layout, whose root must be a LinearLayout, and exposes
 * the prenom and raison_sociale TextViews. The cssLayoutInformation field is set from the root
 * itself rather than found by id. inflate builds the tree and delegates to bind, which resolves
 * the two children in order. If either child is missing, bind throws naming the first absent id.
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

public final class CssStepChoixorganismeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cssLayoutInformation;

  @NonNull
  public final TextView prenom;

  @NonNull
  public final TextView raisonSociale;

  private CssStepChoixorganismeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cssLayoutInformation, @NonNull TextView prenom,
      @NonNull TextView raisonSociale) {
    this.rootView = rootView;
    this.cssLayoutInformation = cssLayoutInformation;
    this.prenom = prenom;
    this.raisonSociale = raisonSociale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssStepChoixorganismeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssStepChoixorganismeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied on the next line rather than by the inflater, so parent must be
    // non-null whenever it is true.
    View root = inflater.inflate(R.layout.css_step_choixorganisme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssStepChoixorganismeItemBinding bind(@NonNull View rootView) {
    // The root view itself is the information layout
    LinearLayout cssLayoutInformation = (LinearLayout) rootView;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child can be reported.
    int id;
    missingId: {
      id = R.id.prenom;
      TextView prenom = ViewBindings.findChildViewById(rootView, id);
      if (prenom == null) {
        break missingId;
      }

      id = R.id.raison_sociale;
      TextView raisonSociale = ViewBindings.findChildViewById(rootView, id);
      if (raisonSociale == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as cssLayoutInformation, so getRoot() and
      // cssLayoutInformation return the same object.
      return new CssStepChoixorganismeItemBinding((LinearLayout) rootView, cssLayoutInformation,
          prenom, raisonSociale);
    }
    // For example, if prenom is present but raison_sociale is not, id is left at
    // R.id.raison_sociale and the message carries that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
