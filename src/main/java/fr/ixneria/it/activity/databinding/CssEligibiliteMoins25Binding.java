/*
 * Gives typed references to the views of the css_eligibilite_moins_25 layout: eight LinearLayout
 * containers, six SwitchButton views, a NestedScrollView and a MaterialButton. A caller either
 * calls one of the two inflate methods, which both end in bind, or calls bind on a view tree it
 * already has. bind looks up all sixteen views by id and builds an instance only when every one is
 * found; otherwise it throws and names the first id it could not find. An instance never changes
 * once built: each reference is final and set only in the private constructor.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

public final class CssEligibiliteMoins25Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it is given to that class. It is private
   * and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and every other public view field is non-null once the object exists, because bind
   * refuses to call the constructor if any lookup returns null.
   */
  @NonNull
  public final MaterialButton cssEligibiliteBtnSuivant;

  @NonNull
  public final LinearLayout cssEligibiliteContenu;

  @NonNull
  public final LinearLayout cssEligibiliteCrous;

  @NonNull
  public final LinearLayout cssEligibiliteEnfant;

  @NonNull
  public final LinearLayout cssEligibiliteEtudiant;

  @NonNull
  public final LinearLayout cssEligibiliteFiscalite;

  @NonNull
  public final LinearLayout cssEligibiliteHeader;

  @NonNull
  public final LinearLayout cssEligibiliteParent;

  @NonNull
  public final LinearLayout cssEligibilitePension;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionCrous;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionEnfant;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionEtudiant;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionFiscalite;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionParent;

  @NonNull
  public final SwitchButton cssEligibiliteQuestionPension;

  @NonNull
  public final NestedScrollView cssNsvEligibilite;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the view tree. The constructor itself only stores the references and checks
   * nothing.
   */
  private CssEligibiliteMoins25Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cssEligibiliteBtnSuivant, @NonNull LinearLayout cssEligibiliteContenu,
      @NonNull LinearLayout cssEligibiliteCrous, @NonNull LinearLayout cssEligibiliteEnfant,
      @NonNull LinearLayout cssEligibiliteEtudiant, @NonNull LinearLayout cssEligibiliteFiscalite,
      @NonNull LinearLayout cssEligibiliteHeader, @NonNull LinearLayout cssEligibiliteParent,
      @NonNull LinearLayout cssEligibilitePension, @NonNull SwitchButton cssEligibiliteQuestionCrous,
      @NonNull SwitchButton cssEligibiliteQuestionEnfant,
      @NonNull SwitchButton cssEligibiliteQuestionEtudiant,
      @NonNull SwitchButton cssEligibiliteQuestionFiscalite,
      @NonNull SwitchButton cssEligibiliteQuestionParent,
      @NonNull SwitchButton cssEligibiliteQuestionPension,
      @NonNull NestedScrollView cssNsvEligibilite) {
    this.rootView = rootView;
    this.cssEligibiliteBtnSuivant = cssEligibiliteBtnSuivant;
    this.cssEligibiliteContenu = cssEligibiliteContenu;
    this.cssEligibiliteCrous = cssEligibiliteCrous;
    this.cssEligibiliteEnfant = cssEligibiliteEnfant;
    this.cssEligibiliteEtudiant = cssEligibiliteEtudiant;
    this.cssEligibiliteFiscalite = cssEligibiliteFiscalite;
    this.cssEligibiliteHeader = cssEligibiliteHeader;
    this.cssEligibiliteParent = cssEligibiliteParent;
    this.cssEligibilitePension = cssEligibilitePension;
    this.cssEligibiliteQuestionCrous = cssEligibiliteQuestionCrous;
    this.cssEligibiliteQuestionEnfant = cssEligibiliteQuestionEnfant;
    this.cssEligibiliteQuestionEtudiant = cssEligibiliteQuestionEtudiant;
    this.cssEligibiliteQuestionFiscalite = cssEligibiliteQuestionFiscalite;
    this.cssEligibiliteQuestionParent = cssEligibiliteQuestionParent;
    this.cssEligibiliteQuestionPension = cssEligibiliteQuestionPension;
    this.cssNsvEligibilite = cssNsvEligibilite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view bind was given, already cast. Every field of this binding lies
    // somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static CssEligibiliteMoins25Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssEligibiliteMoins25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true. Passing parent still lets
    // the inflater build layout params for the root. Attaching with addView afterwards means bind
    // gets the layout's own root instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.css_eligibilite_moins_25, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Lookup happens right after inflation, so a layout lacking a required view throws before the
    // caller receives anything.
    return bind(root);
  }

  /**
   * Accepts any view whose class is RelativeLayout and that contains all sixteen ids beneath it,
   * whether it came from inflate or not.
   */
  @NonNull
  public static CssEligibiliteMoins25Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a search returns null, the break leaves
    // id holding exactly that absent id. The lookups run in a fixed order and stop at the first
    // miss, so only one missing id is ever reported.
    missingId: {
      id = R.id.css_eligibilite_btn_suivant;
      // findChildViewById returns null instead of throwing when nothing below rootView carries the
      // id, and that null is what each check turns into a break.
      MaterialButton cssEligibiliteBtnSuivant = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteBtnSuivant == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_contenu;
      LinearLayout cssEligibiliteContenu = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteContenu == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_crous;
      LinearLayout cssEligibiliteCrous = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteCrous == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_enfant;
      LinearLayout cssEligibiliteEnfant = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteEnfant == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_etudiant;
      LinearLayout cssEligibiliteEtudiant = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteEtudiant == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_fiscalite;
      LinearLayout cssEligibiliteFiscalite = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteFiscalite == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_header;
      LinearLayout cssEligibiliteHeader = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteHeader == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_parent;
      LinearLayout cssEligibiliteParent = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteParent == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_pension;
      LinearLayout cssEligibilitePension = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibilitePension == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_crous;
      // The SwitchButton lookups come after all the LinearLayout lookups. If a layout lacks one of
      // each, the message names the LinearLayout id.
      SwitchButton cssEligibiliteQuestionCrous = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionCrous == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_enfant;
      SwitchButton cssEligibiliteQuestionEnfant = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionEnfant == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_etudiant;
      SwitchButton cssEligibiliteQuestionEtudiant = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionEtudiant == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_fiscalite;
      SwitchButton cssEligibiliteQuestionFiscalite = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionFiscalite == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_parent;
      SwitchButton cssEligibiliteQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionParent == null) {
        break missingId;
      }

      id = R.id.css_eligibilite_question_pension;
      SwitchButton cssEligibiliteQuestionPension = ViewBindings.findChildViewById(rootView, id);
      if (cssEligibiliteQuestionPension == null) {
        break missingId;
      }

      id = R.id.css_nsv_eligibilite;
      NestedScrollView cssNsvEligibilite = ViewBindings.findChildViewById(rootView, id);
      if (cssNsvEligibilite == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root class fails here with
      // ClassCastException, even though every child was found.
      return new CssEligibiliteMoins25Binding((RelativeLayout) rootView,
          cssEligibiliteBtnSuivant, cssEligibiliteContenu, cssEligibiliteCrous, cssEligibiliteEnfant,
          cssEligibiliteEtudiant, cssEligibiliteFiscalite, cssEligibiliteHeader, cssEligibiliteParent,
          cssEligibilitePension, cssEligibiliteQuestionCrous, cssEligibiliteQuestionEnfant,
          cssEligibiliteQuestionEtudiant, cssEligibiliteQuestionFiscalite, cssEligibiliteQuestionParent,
          cssEligibiliteQuestionPension, cssNsvEligibilite);
    }
    // Reached only through a break. For example, if css_eligibilite_fiscalite is absent, the
    // lookups stop there, the later question switches are never searched, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never hold a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
