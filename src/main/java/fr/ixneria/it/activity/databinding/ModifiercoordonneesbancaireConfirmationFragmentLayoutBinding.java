/*
 * Binds a layout with a RelativeLayout root to final fields for ten descendant views, among them a
 * CheckBox and four TextViews besides the button and containers. Calls run from the one-argument
 * inflate to the three-argument inflate and then to bind. bind looks up each required id in turn
 * and either throws on the first absent one or passes all views to the private constructor;
 * nothing changes after that.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;

/**
 * Shares the ids btValider and scrollView with another layout; lookups search only under the given
 * root, so the same id in another inflated layout does not interfere.
 */
public final class ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind after a cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blocConfirmation;

  @NonNull
  public final LinearLayout blocRecap;

  @NonNull
  public final LinearLayout blocRecapEtConfirmation;

  @NonNull
  public final Button btValider;

  /**
   * Bound by id modifierCoordBanc_confirmation_checkbox; as for every field, the
   * underscore-separated id is flattened into camel case.
   */
  @NonNull
  public final CheckBox modifierCoordBancConfirmationCheckbox;

  @NonNull
  public final TextView modifierCoordBancRecapCompteJoint;

  @NonNull
  public final TextView modifierCoordBancRecapIban;

  @NonNull
  public final TextView modifierCoordBancRecapTitre;

  @NonNull
  public final TextView modifierCoordBancRecapTitulaire;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reachable only from bind, so each argument has already passed its null check.
   */
  private ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding(
      @NonNull RelativeLayout rootView, @NonNull LinearLayout blocConfirmation,
      @NonNull LinearLayout blocRecap, @NonNull LinearLayout blocRecapEtConfirmation,
      @NonNull Button btValider, @NonNull CheckBox modifierCoordBancConfirmationCheckbox,
      @NonNull TextView modifierCoordBancRecapCompteJoint, @NonNull TextView modifierCoordBancRecapIban,
      @NonNull TextView modifierCoordBancRecapTitre, @NonNull TextView modifierCoordBancRecapTitulaire,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.blocConfirmation = blocConfirmation;
    this.blocRecap = blocRecap;
    this.blocRecapEtConfirmation = blocRecapEtConfirmation;
    this.btValider = btValider;
    this.modifierCoordBancConfirmationCheckbox = modifierCoordBancConfirmationCheckbox;
    this.modifierCoordBancRecapCompteJoint = modifierCoordBancRecapCompteJoint;
    this.modifierCoordBancRecapIban = modifierCoordBancRecapIban;
    this.modifierCoordBancRecapTitre = modifierCoordBancRecapTitre;
    this.modifierCoordBancRecapTitulaire = modifierCoordBancRecapTitulaire;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false; the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root instead of
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.modifiercoordonneesbancaire_confirmation_fragment_layout, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, where a null parent throws before bind is
      // called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break from this block means the lookup just assigned to id found nothing; leaving the
    // block that way reaches the exception.
    missingId: {
      id = R.id.blocConfirmation;
      LinearLayout blocConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (blocConfirmation == null) {
        break missingId;
      }

      id = R.id.blocRecap;
      LinearLayout blocRecap = ViewBindings.findChildViewById(rootView, id);
      if (blocRecap == null) {
        break missingId;
      }

      id = R.id.blocRecapEtConfirmation;
      LinearLayout blocRecapEtConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (blocRecapEtConfirmation == null) {
        break missingId;
      }

      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_confirmation_checkbox;
      CheckBox modifierCoordBancConfirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancConfirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_recap_compteJoint;
      TextView modifierCoordBancRecapCompteJoint = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancRecapCompteJoint == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_recap_iban;
      TextView modifierCoordBancRecapIban = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancRecapIban == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_recap_titre;
      TextView modifierCoordBancRecapTitre = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancRecapTitre == null) {
        break missingId;
      }

      id = R.id.modifierCoordBanc_recap_titulaire;
      TextView modifierCoordBancRecapTitulaire = ViewBindings.findChildViewById(rootView, id);
      if (modifierCoordBancRecapTitulaire == null) {
        break missingId;
      }

      // Last lookup: if the other nine succeed but scrollView is absent, the message names
      // id/scrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed, so a root of another class surfaces
      // as a ClassCastException, not as a missing-view message.
      return new ModifiercoordonneesbancaireConfirmationFragmentLayoutBinding((RelativeLayout) rootView,
          blocConfirmation, blocRecap, blocRecapEtConfirmation, btValider,
          modifierCoordBancConfirmationCheckbox, modifierCoordBancRecapCompteJoint,
          modifierCoordBancRecapIban, modifierCoordBancRecapTitre, modifierCoordBancRecapTitulaire,
          scrollView);
    }
    // Resolves id to its full resource name so the message identifies which layout element is
    // missing rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
