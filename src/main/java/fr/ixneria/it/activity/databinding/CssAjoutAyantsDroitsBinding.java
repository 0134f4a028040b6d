/*
 * Gives typed access to the sixteen views of the css_ajout_ayants_droits layout under a
 * RelativeLayout root: two buttons, seven input fields, three checkboxes, three text views and the
 * scroll container. Creation runs from inflate to bind to the private constructor, so an instance
 * exists only once every view has been found; bind alone serves a tree already inflated elsewhere.
 * The fields are final and set once, so a binding stays tied to the tree it was built from, and
 * inflating again yields a new binding with new views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieListeNew;
import fr.ixneria.it.widget.ChampSaisieNir15New;
import fr.ixneria.it.widget.ChampSaisieNomNew;
import fr.ixneria.it.widget.ChampSaisieNumeroAllocataireNew;

public final class CssAjoutAyantsDroitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnInfoNir;

  @NonNull
  public final MaterialButton btnValider;

  @NonNull
  public final ChampSaisieDateNew champDateNaissance;

  @NonNull
  public final ChampSaisieNir15New champIns;

  /**
   * champLienParente and champNationalite share the type ChampSaisieListeNew, as champNom and
   * champPrenom share ChampSaisieNomNew, so only the id read in bind tells each pair apart;
   * swapping those ids in the layout would swap the fields with no error.
   */
  @NonNull
  public final ChampSaisieListeNew champLienParente;

  @NonNull
  public final ChampSaisieListeNew champNationalite;

  @NonNull
  public final ChampSaisieNomNew champNom;

  @NonNull
  public final ChampSaisieNumeroAllocataireNew champNumAlloc;

  @NonNull
  public final ChampSaisieNomNew champPrenom;

  @NonNull
  public final CheckBox checkboxDemandeComplementaire;

  @NonNull
  public final CheckBox checkboxDemandeRSA;

  @NonNull
  public final CheckBox checkboxGardeAlterne;

  /**
   * Looked up like every other view, so the banner must exist in the layout even when no error is
   * shown; the binding leaves its visibility as the layout sets it.
   */
  @NonNull
  public final TextView formulaireBandeauErreur;

  @NonNull
  public final NestedScrollView formulaireScroll;

  @NonNull
  public final TextView labelChampObligatoire;

  @NonNull
  public final TextView title;

  private CssAjoutAyantsDroitsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnInfoNir, @NonNull MaterialButton btnValider,
      @NonNull ChampSaisieDateNew champDateNaissance, @NonNull ChampSaisieNir15New champIns,
      @NonNull ChampSaisieListeNew champLienParente, @NonNull ChampSaisieListeNew champNationalite,
      @NonNull ChampSaisieNomNew champNom, @NonNull ChampSaisieNumeroAllocataireNew champNumAlloc,
      @NonNull ChampSaisieNomNew champPrenom, @NonNull CheckBox checkboxDemandeComplementaire,
      @NonNull CheckBox checkboxDemandeRSA, @NonNull CheckBox checkboxGardeAlterne,
      @NonNull TextView formulaireBandeauErreur, @NonNull NestedScrollView formulaireScroll,
      @NonNull TextView labelChampObligatoire, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnInfoNir = btnInfoNir;
    this.btnValider = btnValider;
    this.champDateNaissance = champDateNaissance;
    this.champIns = champIns;
    this.champLienParente = champLienParente;
    this.champNationalite = champNationalite;
    this.champNom = champNom;
    this.champNumAlloc = champNumAlloc;
    this.champPrenom = champPrenom;
    this.checkboxDemandeComplementaire = checkboxDemandeComplementaire;
    this.checkboxDemandeRSA = checkboxDemandeRSA;
    this.checkboxGardeAlterne = checkboxGardeAlterne;
    this.formulaireBandeauErreur = formulaireBandeauErreur;
    this.formulaireScroll = formulaireScroll;
    this.labelChampObligatoire = labelChampObligatoire;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CssAjoutAyantsDroitsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout_width and layout_height attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CssAjoutAyantsDroitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the returned root is always the layout's
    // own view; with attachToParent true and a null parent, the addView call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.css_ajout_ayants_droits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CssAjoutAyantsDroitsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_info_nir;
      AppCompatImageView btnInfoNir = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoNir == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      MaterialButton btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_date_naissance;
      ChampSaisieDateNew champDateNaissance = ViewBindings.findChildViewById(rootView, id);
      if (champDateNaissance == null) {
        break missingId;
      }

      id = R.id.champ_ins;
      ChampSaisieNir15New champIns = ViewBindings.findChildViewById(rootView, id);
      if (champIns == null) {
        break missingId;
      }

      id = R.id.champ_lien_parente;
      ChampSaisieListeNew champLienParente = ViewBindings.findChildViewById(rootView, id);
      if (champLienParente == null) {
        break missingId;
      }

      id = R.id.champ_nationalite;
      ChampSaisieListeNew champNationalite = ViewBindings.findChildViewById(rootView, id);
      if (champNationalite == null) {
        break missingId;
      }

      // Worked example: if the layout lacks champ_nom, the six lookups before it succeed, id holds
      // R.id.champ_nom at the break, and the thrown message ends with "id/champ_nom".
      id = R.id.champ_nom;
      ChampSaisieNomNew champNom = ViewBindings.findChildViewById(rootView, id);
      if (champNom == null) {
        break missingId;
      }

      id = R.id.champ_num_alloc;
      ChampSaisieNumeroAllocataireNew champNumAlloc = ViewBindings.findChildViewById(rootView, id);
      if (champNumAlloc == null) {
        break missingId;
      }

      id = R.id.champ_prenom;
      ChampSaisieNomNew champPrenom = ViewBindings.findChildViewById(rootView, id);
      if (champPrenom == null) {
        break missingId;
      }

      id = R.id.checkbox_demande_complementaire;
      CheckBox checkboxDemandeComplementaire = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDemandeComplementaire == null) {
        break missingId;
      }

      id = R.id.checkbox_demande_RSA;
      CheckBox checkboxDemandeRSA = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDemandeRSA == null) {
        break missingId;
      }

      id = R.id.checkbox_garde_alterne;
      CheckBox checkboxGardeAlterne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGardeAlterne == null) {
        break missingId;
      }

      id = R.id.formulaire_bandeau_erreur;
      TextView formulaireBandeauErreur = ViewBindings.findChildViewById(rootView, id);
      if (formulaireBandeauErreur == null) {
        break missingId;
      }

      // Other bindings read the same formulaire_scroll and btn_valider ids, but each search covers
      // only the given rootView's tree, so here they resolve to this layout's views.
      id = R.id.formulaire_scroll;
      NestedScrollView formulaireScroll = ViewBindings.findChildViewById(rootView, id);
      if (formulaireScroll == null) {
        break missingId;
      }

      id = R.id.label_champ_obligatoire;
      TextView labelChampObligatoire = ViewBindings.findChildViewById(rootView, id);
      if (labelChampObligatoire == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast needs the layout root to
      // be a RelativeLayout, otherwise ClassCastException is thrown.
      return new CssAjoutAyantsDroitsBinding((RelativeLayout) rootView, btnInfoNir, btnValider,
          champDateNaissance, champIns, champLienParente, champNationalite, champNom,
          champNumAlloc, champPrenom, checkboxDemandeComplementaire, checkboxDemandeRSA,
          checkboxGardeAlterne, formulaireBandeauErreur, formulaireScroll, labelChampObligatoire,
          title);
    }
    // getResourceName turns the int id into its "package:type/entry" name so the error names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
