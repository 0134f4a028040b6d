/*
 * Maps the inflated css_declaration_autres_ressources layout onto typed fields, so callers can
 * reach its 25 child views without doing their own lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly on a
 * view that is already inflated. bind resolves each id in a fixed order. It either builds the
 * binding with every view found or throws naming the first id that failed, so no instance ever
 * holds a null field. getRoot then returns the RelativeLayout root for use as a content view or as
 * a child of another container.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieMontantNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once.
 */
public final class CssDeclarationAutresRessourcesBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to RelativeLayout, so a layout whose
   * top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read these public fields directly. Each holds the view bound to the id with the
   * matching snake_case name, for example addRessources from R.id.add_ressources.
   */
  @NonNull
  public final MaterialButton addRessources;

  @NonNull
  public final TextView aucuneRessource;

  /**
   * One of eleven ChampSaisieMontantNew fields; autresNature is the only ChampSaisieNomNew.
   */
  @NonNull
  public final ChampSaisieMontantNew autresMontant;

  @NonNull
  public final ChampSaisieNomNew autresNature;

  @NonNull
  public final ChampSaisieMontantNew benefice;

  @NonNull
  public final ChampSaisieMontantNew bicAchat;

  @NonNull
  public final ChampSaisieMontantNew bicPrestation;

  @NonNull
  public final ChampSaisieMontantNew bnc;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final ChampSaisieMontantNew dons;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView gerantPeriodeBenefices;

  @NonNull
  public final TextView gerantPeriodeRemuneration;

  @NonNull
  public final TextView horsGerantPeriode;

  @NonNull
  public final ChampSaisieMontantNew indemnitesExceptionnelles;

  /**
   * The five LinearLayout fields are only located by bind; nothing here changes their visibility
   * or contents.
   */
  @NonNull
  public final LinearLayout layoutAutres;

  @NonNull
  public final LinearLayout layoutGerant;

  @NonNull
  public final LinearLayout layoutGerantPlus2ans;

  @NonNull
  public final LinearLayout layoutHorsGerant;

  @NonNull
  public final LinearLayout layoutHorsGerantPlus2ans;

  @NonNull
  public final ChampSaisieMontantNew pensionsPercues;

  @NonNull
  public final ChampSaisieMontantNew pensionsVersees;

  @NonNull
  public final ChampSaisieMontantNew placement;

  @NonNull
  public final ChampSaisieMontantNew remuneration;

  @NonNull
  public final TextView titre;

  /**
   * Only stores views that bind has already checked. It does no lookup or null check of its own.
   */
  private CssDeclarationAutresRessourcesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addRessources, @NonNull TextView aucuneRessource,
      @NonNull ChampSaisieMontantNew autresMontant, @NonNull ChampSaisieNomNew autresNature,
      @NonNull ChampSaisieMontantNew benefice, @NonNull ChampSaisieMontantNew bicAchat,
      @NonNull ChampSaisieMontantNew bicPrestation, @NonNull ChampSaisieMontantNew bnc,
      @NonNull MaterialButton btnValider, @NonNull ChampSaisieMontantNew dons,
      @NonNull NestedScrollView formulaireScroll, @NonNull TextView gerantPeriodeBenefices,
      @NonNull TextView gerantPeriodeRemuneration, @NonNull TextView horsGerantPeriode,
      @NonNull ChampSaisieMontantNew indemnitesExceptionnelles, @NonNull LinearLayout layoutAutres,
      @NonNull LinearLayout layoutGerant, @NonNull LinearLayout layoutGerantPlus2ans,
      @NonNull LinearLayout layoutHorsGerant, @NonNull LinearLayout layoutHorsGerantPlus2ans,
      @NonNull ChampSaisieMontantNew pensionsPercues, @NonNull ChampSaisieMontantNew pensionsVersees,
      @NonNull ChampSaisieMontantNew placement, @NonNull ChampSaisieMontantNew remuneration,
      @NonNull TextView titre) {
    this.rootView = rootView;
    this.addRessources = addRessources;
    this.aucuneRessource = aucuneRessource;
    this.autresMontant = autresMontant;
    this.autresNature = autresNature;
    this.benefice = benefice;
    this.bicAchat = bicAchat;
    this.bicPrestation = bicPrestation;
    this.bnc = bnc;
    this.btnValider = btnValider;
    this.dons = dons;
    this.formulaireScroll = formulaireScroll;
    this.gerantPeriodeBenefices = gerantPeriodeBenefices;
    this.gerantPeriodeRemuneration = gerantPeriodeRemuneration;
    this.horsGerantPeriode = horsGerantPeriode;
    this.indemnitesExceptionnelles = indemnitesExceptionnelles;
    this.layoutAutres = layoutAutres;
    this.layoutGerant = layoutGerant;
    this.layoutGerantPlus2ans = layoutGerantPlus2ans;
    this.layoutHorsGerant = layoutHorsGerant;
    this.layoutHorsGerantPlus2ans = layoutHorsGerantPlus2ans;
    this.pensionsPercues = pensionsPercues;
    this.pensionsVersees = pensionsVersees;
    this.placement = placement;
    this.remuneration = remuneration;
    this.titre = titre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssDeclarationAutresRessourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssDeclarationAutresRessourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams of the parent's
    // type from the root's layout attributes, without adding the view yet.
    View root = inflater.inflate(R.layout.css_declaration_autres_ressources, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The add happens before bind, so the view is already in parent when a missing id
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssDeclarationAutresRessourcesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block at the first null lookup. The success path returns inside
    // the block, so falling out of it always means a view was missing.
    missingId: {
      // Lookups run in field-name order, so when several ids are absent, the first one in this
      // sequence is reported. If a view with the id exists but has another class, the typed
      // assignment throws ClassCastException instead.
      id = R.id.add_ressources;
      MaterialButton addRessources = ViewBindings.findChildViewById(rootView, id);
      if (addRessources == null) {
        break missingId;
      }

      id = R.id.aucune_ressource;
      TextView aucuneRessource = ViewBindings.findChildViewById(rootView, id);
      if (aucuneRessource == null) {
        break missingId;
      }

      id = R.id.autres_montant;
      ChampSaisieMontantNew autresMontant = ViewBindings.findChildViewById(rootView, id);
      if (autresMontant == null) {
        break missingId;
      }

      id = R.id.autres_nature;
      ChampSaisieNomNew autresNature = ViewBindings.findChildViewById(rootView, id);
      if (autresNature == null) {
        break missingId;
      }

      id = R.id.benefice;
      ChampSaisieMontantNew benefice = ViewBindings.findChildViewById(rootView, id);
      if (benefice == null) {
        break missingId;
      }

      id = R.id.bic_achat;
      ChampSaisieMontantNew bicAchat = ViewBindings.findChildViewById(rootView, id);
      if (bicAchat == null) {
        break missingId;
      }

      id = R.id.bic_prestation;
      ChampSaisieMontantNew bicPrestation = ViewBindings.findChildViewById(rootView, id);
      if (bicPrestation == null) {
        break missingId;
      }

      // Example: if the layout lacks bnc, the seven lookups above succeed, id is left at R.id.bnc,
      // the break below fires, and the exception names that id.
      id = R.id.bnc;
      ChampSaisieMontantNew bnc = ViewBindings.findChildViewById(rootView, id);
      if (bnc == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.dons;
      ChampSaisieMontantNew dons = ViewBindings.findChildViewById(rootView, id);
      if (dons == null) {
        break missingId;
      }

      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.gerant_periode_benefices;
      TextView gerantPeriodeBenefices = ViewBindings.findChildViewById(rootView, id);
      if (gerantPeriodeBenefices == null) {
        break missingId;
      }

      id = R.id.gerant_periode_remuneration;
      TextView gerantPeriodeRemuneration = ViewBindings.findChildViewById(rootView, id);
      if (gerantPeriodeRemuneration == null) {
        break missingId;
      }

      id = R.id.hors_gerant_periode;
      TextView horsGerantPeriode = ViewBindings.findChildViewById(rootView, id);
      if (horsGerantPeriode == null) {
        break missingId;
      }

      id = R.id.indemnites_exceptionnelles;
      ChampSaisieMontantNew indemnitesExceptionnelles = ViewBindings.findChildViewById(rootView, id);
      if (indemnitesExceptionnelles == null) {
        break missingId;
      }

      id = R.id.layout_autres;
      LinearLayout layoutAutres = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutres == null) {
        break missingId;
      }

      id = R.id.layout_gerant;
      LinearLayout layoutGerant = ViewBindings.findChildViewById(rootView, id);
      if (layoutGerant == null) {
        break missingId;
      }

      id = R.id.layout_gerant_plus_2ans;
      LinearLayout layoutGerantPlus2ans = ViewBindings.findChildViewById(rootView, id);
      if (layoutGerantPlus2ans == null) {
        break missingId;
      }

      id = R.id.layout_hors_gerant;
      LinearLayout layoutHorsGerant = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorsGerant == null) {
        break missingId;
      }

      id = R.id.layout_hors_gerant_plus_2ans;
      LinearLayout layoutHorsGerantPlus2ans = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorsGerantPlus2ans == null) {
        break missingId;
      }

      id = R.id.pensions_percues;
      ChampSaisieMontantNew pensionsPercues = ViewBindings.findChildViewById(rootView, id);
      if (pensionsPercues == null) {
        break missingId;
      }

      id = R.id.pensions_versees;
      ChampSaisieMontantNew pensionsVersees = ViewBindings.findChildViewById(rootView, id);
      if (pensionsVersees == null) {
        break missingId;
      }

      id = R.id.placement;
      ChampSaisieMontantNew placement = ViewBindings.findChildViewById(rootView, id);
      if (placement == null) {
        break missingId;
      }

      id = R.id.remuneration;
      ChampSaisieMontantNew remuneration = ViewBindings.findChildViewById(rootView, id);
      if (remuneration == null) {
        break missingId;
      }

      id = R.id.titre;
      TextView titre = ViewBindings.findChildViewById(rootView, id);
      if (titre == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views.
      return new CssDeclarationAutresRessourcesBinding((RelativeLayout) rootView, addRessources,
          aucuneRessource, autresMontant, autresNature, benefice, bicAchat, bicPrestation, bnc,
          btnValider, dons, formulaireScroll, gerantPeriodeBenefices, gerantPeriodeRemuneration,
          horsGerantPeriode, indemnitesExceptionnelles, layoutAutres, layoutGerant,
          layoutGerantPlus2ans, layoutHorsGerant, layoutHorsGerantPlus2ans, pensionsPercues,
          pensionsVersees, placement, remuneration, titre);
    }
    // id still holds the last id attempted, which is the missing one. getResourceName expands it
    // into the package:type/entry form, such as a name ending in id/bnc.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and of both inflate overloads, since
    // neither can return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
