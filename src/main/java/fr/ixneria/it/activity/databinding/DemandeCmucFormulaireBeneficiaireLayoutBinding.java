/*
 * Inflates or binds the beneficiary form layout, rooted in a RelativeLayout, and exposes six input
 * widgets of project types, an image view and a LinearLayout as final fields. inflate builds the
 * view tree and passes it to bind, which resolves all eight children by id in a fixed order. The
 * binding is constructed only when every lookup succeeds; otherwise a NullPointerException names
 * the first id missing.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieNir;
import fr.ixneria.it.widget.ChampSaisieNom;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataire;

public final class DemandeCmucFormulaireBeneficiaireLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cmucFormulaireBoutonSupprimer;

  @NonNull
  public final ChampSaisieDate cmucFormulaireDatenaissance;

  @NonNull
  public final ChampSaisieNir cmucFormulaireNir;

  /**
   * Nom and prenom share the ChampSaisieNom type but are separate views under different ids.
   */
  @NonNull
  public final ChampSaisieNom cmucFormulaireNom;

  @NonNull
  public final ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCafBenef;

  @NonNull
  public final ChampSaisieNom cmucFormulairePrenom;

  /**
   * Typed as ChampSaisie; the lookup result is cast to that type, so the view at this id must be
   * assignable to it.
   */
  @NonNull
  public final ChampSaisie cmucFormulaireStatut;

  @NonNull
  public final LinearLayout demandeCmucContainerChampsaisie;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DemandeCmucFormulaireBeneficiaireLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cmucFormulaireBoutonSupprimer,
      @NonNull ChampSaisieDate cmucFormulaireDatenaissance, @NonNull ChampSaisieNir cmucFormulaireNir,
      @NonNull ChampSaisieNom cmucFormulaireNom,
      @NonNull ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCafBenef,
      @NonNull ChampSaisieNom cmucFormulairePrenom, @NonNull ChampSaisie cmucFormulaireStatut,
      @NonNull LinearLayout demandeCmucContainerChampsaisie) {
    this.rootView = rootView;
    this.cmucFormulaireBoutonSupprimer = cmucFormulaireBoutonSupprimer;
    this.cmucFormulaireDatenaissance = cmucFormulaireDatenaissance;
    this.cmucFormulaireNir = cmucFormulaireNir;
    this.cmucFormulaireNom = cmucFormulaireNom;
    this.cmucFormulaireNumeroAllocataireCafBenef = cmucFormulaireNumeroAllocataireCafBenef;
    this.cmucFormulairePrenom = cmucFormulairePrenom;
    this.cmucFormulaireStatut = cmucFormulaireStatut;
    this.demandeCmucContainerChampsaisie = demandeCmucContainerChampsaisie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucFormulaireBeneficiaireLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucFormulaireBeneficiaireLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the flag below controls attaching; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.demande_cmuc_formulaire_beneficiaire_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucFormulaireBeneficiaireLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the eight lookups, so when a break lands on the throw it
    // holds the id that failed; with the first five views present and cmuc_formulaire_prenom
    // missing, the message names cmuc_formulaire_prenom and the last two ids are never checked.
    missingId: {
      id = R.id.cmuc_formulaire_bouton_supprimer;
      ImageView cmucFormulaireBoutonSupprimer = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireBoutonSupprimer == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_datenaissance;
      ChampSaisieDate cmucFormulaireDatenaissance = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireDatenaissance == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nir;
      ChampSaisieNir cmucFormulaireNir = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNir == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_nom;
      ChampSaisieNom cmucFormulaireNom = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNom == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_numero_allocataire_caf_benef;
      // The generic lookup result is cast to ChampSaisieNumeroAllocataire on assignment, so a view
      // of another type here throws ClassCastException rather than breaking out.
      ChampSaisieNumeroAllocataire cmucFormulaireNumeroAllocataireCafBenef = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireNumeroAllocataireCafBenef == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_prenom;
      ChampSaisieNom cmucFormulairePrenom = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulairePrenom == null) {
        break missingId;
      }

      id = R.id.cmuc_formulaire_statut;
      ChampSaisie cmucFormulaireStatut = ViewBindings.findChildViewById(rootView, id);
      if (cmucFormulaireStatut == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_container_champsaisie;
      LinearLayout demandeCmucContainerChampsaisie = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucContainerChampsaisie == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException
      // once all lookups have passed.
      return new DemandeCmucFormulaireBeneficiaireLayoutBinding((RelativeLayout) rootView,
          cmucFormulaireBoutonSupprimer, cmucFormulaireDatenaissance, cmucFormulaireNir,
          cmucFormulaireNom, cmucFormulaireNumeroAllocataireCafBenef, cmucFormulairePrenom,
          cmucFormulaireStatut, demandeCmucContainerChampsaisie);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
