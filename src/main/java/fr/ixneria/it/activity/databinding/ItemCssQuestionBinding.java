/*
 * Gives typed access to the views of the item_css_question layout: three pairs of a LinearLayout
 * row and a SwitchButton, the dateNaissance and prenom texts, the nonApplicable label, the
 * questions container, the header and a separator. inflate creates the tree and delegates to bind.
 * bind searches the root's children for each id in declaration order and, only when all twelve are
 * present, casts the root to ConstraintLayout and builds the binding. A single missing view aborts
 * with a NullPointerException carrying that id's resource name, so callers never see partially
 * bound fields.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class ItemCssQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arretMaladieLayout;

  /**
   * SwitchButton comes from the app's widget package; this class only stores the reference and
   * adds no behavior to it.
   */
  @NonNull
  public final SwitchButton arretMaladieSwitch;

  @NonNull
  public final TextView dateNaissance;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout hebergementLayout;

  @NonNull
  public final SwitchButton hebergementSwitch;

  @NonNull
  public final TextView nonApplicable;

  @NonNull
  public final TextView prenom;

  /**
   * questions is typed as a LinearLayout, so the view with this id must be a LinearLayout or the
   * assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final LinearLayout sansEmploiLayout;

  @NonNull
  public final SwitchButton sansEmploiSwitch;

  @NonNull
  public final View separateur;

  private ItemCssQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arretMaladieLayout, @NonNull SwitchButton arretMaladieSwitch,
      @NonNull TextView dateNaissance, @NonNull ConstraintLayout header,
      @NonNull LinearLayout hebergementLayout, @NonNull SwitchButton hebergementSwitch,
      @NonNull TextView nonApplicable, @NonNull TextView prenom, @NonNull LinearLayout questions,
      @NonNull LinearLayout sansEmploiLayout, @NonNull SwitchButton sansEmploiSwitch,
      @NonNull View separateur) {
    this.rootView = rootView;
    this.arretMaladieLayout = arretMaladieLayout;
    this.arretMaladieSwitch = arretMaladieSwitch;
    this.dateNaissance = dateNaissance;
    this.header = header;
    this.hebergementLayout = hebergementLayout;
    this.hebergementSwitch = hebergementSwitch;
    this.nonApplicable = nonApplicable;
    this.prenom = prenom;
    this.questions = questions;
    this.sansEmploiLayout = sansEmploiLayout;
    this.sansEmploiSwitch = sansEmploiSwitch;
    this.separateur = separateur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCssQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the root carries no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCssQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; adding to it waits for the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_css_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCssQuestionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Each step sets id before the lookup and breaks on null; for example, if hebergement_switch
    // is absent, the first five lookups succeed, the sixth breaks, and the message below names
    // hebergement_switch.
    missingId: {
      id = R.id.arretMaladie_layout;
      LinearLayout arretMaladieLayout = ViewBindings.findChildViewById(rootView, id);
      if (arretMaladieLayout == null) {
        break missingId;
      }

      // Each switch is looked up separately from its row layout, so the row and the switch must
      // each carry their own id.
      id = R.id.arretMaladie_switch;
      SwitchButton arretMaladieSwitch = ViewBindings.findChildViewById(rootView, id);
      if (arretMaladieSwitch == null) {
        break missingId;
      }

      id = R.id.date_naissance;
      TextView dateNaissance = ViewBindings.findChildViewById(rootView, id);
      if (dateNaissance == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hebergement_layout;
      LinearLayout hebergementLayout = ViewBindings.findChildViewById(rootView, id);
      if (hebergementLayout == null) {
        break missingId;
      }

      id = R.id.hebergement_switch;
      SwitchButton hebergementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hebergementSwitch == null) {
        break missingId;
      }

      id = R.id.non_applicable;
      TextView nonApplicable = ViewBindings.findChildViewById(rootView, id);
      if (nonApplicable == null) {
        break missingId;
      }

      id = R.id.prenom;
      TextView prenom = ViewBindings.findChildViewById(rootView, id);
      if (prenom == null) {
        break missingId;
      }

      id = R.id.questions;
      LinearLayout questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.sansEmploi_layout;
      LinearLayout sansEmploiLayout = ViewBindings.findChildViewById(rootView, id);
      if (sansEmploiLayout == null) {
        break missingId;
      }

      id = R.id.sansEmploi_switch;
      SwitchButton sansEmploiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sansEmploiSwitch == null) {
        break missingId;
      }

      id = R.id.separateur;
      View separateur = ViewBindings.findChildViewById(rootView, id);
      if (separateur == null) {
        break missingId;
      }

      // Every argument is non-null at this point, which matches the @NonNull contract on the
      // constructor and the fields.
      return new ItemCssQuestionBinding((ConstraintLayout) rootView, arretMaladieLayout,
          arretMaladieSwitch, dateNaissance, header, hebergementLayout, hebergementSwitch,
          nonApplicable, prenom, questions, sansEmploiLayout, sansEmploiSwitch, separateur);
    }
    // getResourceName turns the integer id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
