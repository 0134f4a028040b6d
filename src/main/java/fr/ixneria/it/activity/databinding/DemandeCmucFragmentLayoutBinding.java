/*
 * Binds the demande_cmuc_fragment_layout resource to typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up eighteen descendant views by id in a fixed
 * order and builds an instance through the private constructor only when every one is found.
 * Callers then reach each view through a public final field and the RelativeLayout root through
 * getRoot. The first id that cannot be found ends bind with a NullPointerException naming it, so a
 * partly filled binding never exists.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.Boutons;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataire;

/**
 * Final, with a private constructor, so each instance comes out of bind and holds non-null
 * references into one inflated tree; those views stay reachable as long as the binding is
 * referenced.
 */
public final class DemandeCmucFragmentLayoutBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btValider;

  @NonNull
  public final Button cmucFormulaireButtonAjouterPersonne;

  @NonNull
  public final Button cmucFormulaireButtonEstimationDroits;

  @NonNull
  public final LinearLayout cmucFormulaireLayoutCaf;

  @NonNull
  public final LinearLayout cmucFormulaireLayoutCompositionFoyer;

  @NonNull
  public final LinearLayout cmucFormulaireLayoutEstimationDroits;

  @NonNull
  public final LinearLayout cmucFormulaireListAssureBeneficiaires;

  @NonNull
  public final RadioGroup cmucFormulaireNationalite;

  @NonNull
  public final RadioButton cmucFormulaireNationaliteFrancaise;

  @NonNull
  public final RadioButton cmucFormulaireNationaliteHorsEurope;

  @NonNull
  public final RadioButton cmucFormulaireNationaliteSuisse;

  @NonNull
  public final ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCaf;

  @NonNull
  public final NestedScrollView cmucFormulaireScroll;

  @NonNull
  public final LinearLayout cmucRsa;

  @NonNull
  public final LinearLayout cmucSaisieBeneficiaires;

  @NonNull
  public final TextView cmucSaisieBeneficiairesChampObligatoire;

  @NonNull
  public final Boutons cmucValidationRsa;

  @NonNull
  public final TextView textView2;

  /**
   * Only stores its arguments and checks nothing; bind is its one caller and has already found
   * every view.
   */
  private DemandeCmucFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btValider, @NonNull Button cmucFormulaireButtonAjouterPersonne,
      @NonNull Button cmucFormulaireButtonEstimationDroits,
      @NonNull LinearLayout cmucFormulaireLayoutCaf,
      @NonNull LinearLayout cmucFormulaireLayoutCompositionFoyer,
      @NonNull LinearLayout cmucFormulaireLayoutEstimationDroits,
      @NonNull LinearLayout cmucFormulaireListAssureBeneficiaires,
      @NonNull RadioGroup cmucFormulaireNationalite,
      @NonNull RadioButton cmucFormulaireNationaliteFrancaise,
      @NonNull RadioButton cmucFormulaireNationaliteHorsEurope,
      @NonNull RadioButton cmucFormulaireNationaliteSuisse,
      @NonNull ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCaf,
      @NonNull NestedScrollView cmucFormulaireScroll, @NonNull LinearLayout cmucRsa,
      @NonNull LinearLayout cmucSaisieBeneficiaires,
      @NonNull TextView cmucSaisieBeneficiairesChampObligatoire, @NonNull Boutons cmucValidationRsa,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btValider = btValider;
    this.cmucFormulaireButtonAjouterPersonne = cmucFormulaireButtonAjouterPersonne;
    this.cmucFormulaireButtonEstimationDroits = cmucFormulaireButtonEstimationDroits;
    this.cmucFormulaireLayoutCaf = cmucFormulaireLayoutCaf;
    this.cmucFormulaireLayoutCompositionFoyer = cmucFormulaireLayoutCompositionFoyer;
    this.cmucFormulaireLayoutEstimationDroits = cmucFormulaireLayoutEstimationDroits;
    this.cmucFormulaireListAssureBeneficiaires = cmucFormulaireListAssureBeneficiaires;
    this.cmucFormulaireNationalite = cmucFormulaireNationalite;
    this.cmucFormulaireNationaliteFrancaise = cmucFormulaireNationaliteFrancaise;
    this.cmucFormulaireNationaliteHorsEurope = cmucFormulaireNationaliteHorsEurope;
    this.cmucFormulaireNationaliteSuisse = cmucFormulaireNationaliteSuisse;
    this.cmucFormulaireNumeroAllocataireCaf = cmucFormulaireNumeroAllocataireCaf;
    this.cmucFormulaireScroll = cmucFormulaireScroll;
    this.cmucRsa = cmucRsa;
    this.cmucSaisieBeneficiaires = cmucSaisieBeneficiaires;
    this.cmucSaisieBeneficiairesChampObligatoire = cmucSaisieBeneficiairesChampObligatoire;
    this.cmucValidationRsa = cmucValidationRsa;
    this.textView2 = textView2;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater builds no LayoutParams
   * from the root's layout_ attributes.
   */
  @NonNull
  public static DemandeCmucFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static DemandeCmucFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which bind needs for its cast; a given parent still supplies the LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.demande_cmuc_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, root has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; rootView must be a RelativeLayout, or the cast before
   * the return throws ClassCastException, but only after all eighteen lookups have succeeded.
   */
  @NonNull
  public static DemandeCmucFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so the lines after it can read which lookup failed;
    // the block ends only in the return or a break, so reaching those lines always means a lookup
    // returned null.
    missingId: {
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no descendant carries the id.
      id = R.id.btValider;
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_button_ajouter_personne;
      Button cmucFormulaireButtonAjouterPersonne = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireButtonAjouterPersonne == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_button_estimation_droits;
      Button cmucFormulaireButtonEstimationDroits = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireButtonEstimationDroits == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_layout_caf;
      LinearLayout cmucFormulaireLayoutCaf = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireLayoutCaf == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_layout_composition_foyer;
      LinearLayout cmucFormulaireLayoutCompositionFoyer = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireLayoutCompositionFoyer == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_layout_estimation_droits;
      LinearLayout cmucFormulaireLayoutEstimationDroits = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireLayoutEstimationDroits == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_list_assure_beneficiaires;
      LinearLayout cmucFormulaireListAssureBeneficiaires = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireListAssureBeneficiaires == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nationalite;
      RadioGroup cmucFormulaireNationalite = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNationalite == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nationalite_francaise;
      RadioButton cmucFormulaireNationaliteFrancaise = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNationaliteFrancaise == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nationalite_hors_europe;
      RadioButton cmucFormulaireNationaliteHorsEurope = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNationaliteHorsEurope == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nationalite_suisse;
      RadioButton cmucFormulaireNationaliteSuisse = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNationaliteSuisse == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_numero_allocataire_caf;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class carrying this id would throw ClassCastException here instead of
      // breaking out.
      ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCaf = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNumeroAllocataireCaf == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_scroll;
      NestedScrollView cmucFormulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireScroll == null) {
        break missingId;
      }

      // Example: if the layout lacked cmuc_rsa, the first thirteen lookups succeed, id is left
      // holding R.id.cmuc_rsa, the break skips the last four lookups, and the exception names
      // cmuc_rsa.
      id = R.id.cmuc_rsa;
      LinearLayout cmucRsa = ViewBindings.findChildViewById(rootView, id);
      if (cmucRsa == null) {
        break missingId;
      }

      id = R.id.cmuc_saisie_beneficiaires;
      LinearLayout cmucSaisieBeneficiaires = ViewBindings.findChildViewById(rootView, id);
      if (cmucSaisieBeneficiaires == null) {
        break missingId;
      }

      id = R.id.cmuc_saisie_beneficiaires_champ_obligatoire;
      TextView cmucSaisieBeneficiairesChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (cmucSaisieBeneficiairesChampObligatoire == null) {
        break missingId;
      }

      id = R.id.cmuc_validation_rsa;
      Boutons cmucValidationRsa = ViewBindings.findChildViewById(rootView, id);
      if (cmucValidationRsa == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only once all eighteen views are non-null; the locals are passed in the order of
      // the constructor's parameters.
      return new DemandeCmucFragmentLayoutBinding((RelativeLayout) rootView, btValider,
          cmucFormulaireButtonAjouterPersonne, cmucFormulaireButtonEstimationDroits,
          cmucFormulaireLayoutCaf, cmucFormulaireLayoutCompositionFoyer,
          cmucFormulaireLayoutEstimationDroits, cmucFormulaireListAssureBeneficiaires,
          cmucFormulaireNationalite, cmucFormulaireNationaliteFrancaise,
          cmucFormulaireNationaliteHorsEurope, cmucFormulaireNationaliteSuisse,
          cmucFormulaireNumeroAllocataireCaf, cmucFormulaireScroll, cmucRsa, cmucSaisieBeneficiaires,
          cmucSaisieBeneficiairesChampObligatoire, cmucValidationRsa, textView2);
    }
    // getResourceName expands the numeric id into its package:id/entry name for the message;
    // reusing missingId as a variable does not clash with the label, since Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it means the inflated tree lacks a
    // view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
