/*
 * Binds demande_cmuc_choix_organisme_choix_cmuc_layout, a LinearLayout holding two RadioButtons, a
 * RadioGroup, a TextView and two LinearLayouts. It also holds a Button, three ChampSaisie fields
 * and a ChampSaisieCodePostal. bind looks up all eleven children in a fixed sequence and throws
 * NullPointerException naming the first id it cannot find. It builds the instance only if every
 * lookup succeeds. The two inflate overloads differ only in whether a parent supplies layout
 * params and receives the view. Both end in bind, so callers never get a partly filled binding.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieCodePostal;

public final class DemandeCmucChoixOrganismeChoixCmucLayoutBinding implements ViewBinding {
  /**
   * The root is not exposed as a field. demandeCmucChoixOrganismeChoixCmucLayout below is a
   * separate descendant, since the lookup that fills it cannot return the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two RadioButtons and the RadioGroup are held as independent fields. Each is found by
   * searching the whole tree under the root, so the lookup does not depend on where the buttons
   * sit.
   */
  @NonNull
  public final RadioButton demandeCmucChoixOrganismeChoixCmucCamRadioButton;

  @NonNull
  public final RadioButton demandeCmucChoixOrganismeChoixCmucCompRadioButton;

  @NonNull
  public final LinearLayout demandeCmucChoixOrganismeChoixCmucLayout;

  @NonNull
  public final RadioGroup demandeCmucChoixOrganismeChoixCmucRadioGroup;

  @NonNull
  public final TextView demandeCmucChoixOrganismeChoixCmucTextView;

  @NonNull
  public final ChampSaisie demandeCmucChoixOrganismeMutuelleAdresse;

  @NonNull
  public final Button demandeCmucChoixOrganismeMutuelleButton;

  @NonNull
  public final ChampSaisieCodePostal demandeCmucChoixOrganismeMutuelleCodepostal;

  @NonNull
  public final LinearLayout demandeCmucChoixOrganismeMutuelleLayout;

  @NonNull
  public final ChampSaisie demandeCmucChoixOrganismeMutuelleNom;

  @NonNull
  public final ChampSaisie demandeCmucChoixOrganismeMutuelleVille;

  /**
   * The constructor is private. Instances come only from bind, which passes all eleven children
   * only after each lookup returned non-null.
   */
  private DemandeCmucChoixOrganismeChoixCmucLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton demandeCmucChoixOrganismeChoixCmucCamRadioButton,
      @NonNull RadioButton demandeCmucChoixOrganismeChoixCmucCompRadioButton,
      @NonNull LinearLayout demandeCmucChoixOrganismeChoixCmucLayout,
      @NonNull RadioGroup demandeCmucChoixOrganismeChoixCmucRadioGroup,
      @NonNull TextView demandeCmucChoixOrganismeChoixCmucTextView,
      @NonNull ChampSaisie demandeCmucChoixOrganismeMutuelleAdresse,
      @NonNull Button demandeCmucChoixOrganismeMutuelleButton,
      @NonNull ChampSaisieCodePostal demandeCmucChoixOrganismeMutuelleCodepostal,
      @NonNull LinearLayout demandeCmucChoixOrganismeMutuelleLayout,
      @NonNull ChampSaisie demandeCmucChoixOrganismeMutuelleNom,
      @NonNull ChampSaisie demandeCmucChoixOrganismeMutuelleVille) {
    this.rootView = rootView;
    this.demandeCmucChoixOrganismeChoixCmucCamRadioButton = demandeCmucChoixOrganismeChoixCmucCamRadioButton;
    this.demandeCmucChoixOrganismeChoixCmucCompRadioButton = demandeCmucChoixOrganismeChoixCmucCompRadioButton;
    this.demandeCmucChoixOrganismeChoixCmucLayout = demandeCmucChoixOrganismeChoixCmucLayout;
    this.demandeCmucChoixOrganismeChoixCmucRadioGroup = demandeCmucChoixOrganismeChoixCmucRadioGroup;
    this.demandeCmucChoixOrganismeChoixCmucTextView = demandeCmucChoixOrganismeChoixCmucTextView;
    this.demandeCmucChoixOrganismeMutuelleAdresse = demandeCmucChoixOrganismeMutuelleAdresse;
    this.demandeCmucChoixOrganismeMutuelleButton = demandeCmucChoixOrganismeMutuelleButton;
    this.demandeCmucChoixOrganismeMutuelleCodepostal = demandeCmucChoixOrganismeMutuelleCodepostal;
    this.demandeCmucChoixOrganismeMutuelleLayout = demandeCmucChoixOrganismeMutuelleLayout;
    this.demandeCmucChoixOrganismeMutuelleNom = demandeCmucChoixOrganismeMutuelleNom;
    this.demandeCmucChoixOrganismeMutuelleVille = demandeCmucChoixOrganismeMutuelleVille;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandeCmucChoixOrganismeChoixCmucLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root without a parent's layout params, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeChoixCmucLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it generate layout params for the root without attaching
    // it. Attaching, if asked, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.demande_cmuc_choix_organisme_choix_cmuc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandeCmucChoixOrganismeChoixCmucLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any break it still holds the id that
    // failed, ready for the message at the end.
    int id;
    missingId: {
      // This is the first of eleven lookups. Their order decides which id is reported when several
      // are absent.
      id = R.id.demande_cmuc_choix_organisme_choix_cmuc_cam_radioButton;
      RadioButton demandeCmucChoixOrganismeChoixCmucCamRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChoixCmucCamRadioButton == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_choix_cmuc_comp_radioButton;
      RadioButton demandeCmucChoixOrganismeChoixCmucCompRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChoixCmucCompRadioButton == null) {
        break missingId;
      }

      // This id shares the layout's own name but must belong to a descendant. A layout where only
      // the root carries it fails here, because the root is never searched.
      id = R.id.demande_cmuc_choix_organisme_choix_cmuc_layout;
      LinearLayout demandeCmucChoixOrganismeChoixCmucLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChoixCmucLayout == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_choix_cmuc_radio_group;
      RadioGroup demandeCmucChoixOrganismeChoixCmucRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChoixCmucRadioGroup == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_choix_cmuc_textView;
      TextView demandeCmucChoixOrganismeChoixCmucTextView = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeChoixCmucTextView == null) {
        break missingId;
      }

      // The ChampSaisie type is taken from the assignment. A view with this id but another class
      // throws ClassCastException here instead of the NullPointerException at the end, and the
      // same holds for the ChampSaisieCodePostal lookup.
      id = R.id.demande_cmuc_choix_organisme_mutuelle_adresse;
      ChampSaisie demandeCmucChoixOrganismeMutuelleAdresse = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleAdresse == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_mutuelle_button;
      Button demandeCmucChoixOrganismeMutuelleButton = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleButton == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_mutuelle_codepostal;
      ChampSaisieCodePostal demandeCmucChoixOrganismeMutuelleCodepostal = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleCodepostal == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_mutuelle_layout;
      LinearLayout demandeCmucChoixOrganismeMutuelleLayout = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleLayout == null) {
        break missingId;
      }

      id = R.id.demande_cmuc_choix_organisme_mutuelle_nom;
      ChampSaisie demandeCmucChoixOrganismeMutuelleNom = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleNom == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every one of the eleven ids
      // resolved.
      id = R.id.demande_cmuc_choix_organisme_mutuelle_ville;
      ChampSaisie demandeCmucChoixOrganismeMutuelleVille = ViewBindings.findChildViewById(rootView, id);
      if (demandeCmucChoixOrganismeMutuelleVille == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a missing child is reported before a wrong
      // root type would be.
      return new DemandeCmucChoixOrganismeChoixCmucLayoutBinding((LinearLayout) rootView,
          demandeCmucChoixOrganismeChoixCmucCamRadioButton,
          demandeCmucChoixOrganismeChoixCmucCompRadioButton,
          demandeCmucChoixOrganismeChoixCmucLayout, demandeCmucChoixOrganismeChoixCmucRadioGroup,
          demandeCmucChoixOrganismeChoixCmucTextView, demandeCmucChoixOrganismeMutuelleAdresse,
          demandeCmucChoixOrganismeMutuelleButton, demandeCmucChoixOrganismeMutuelleCodepostal,
          demandeCmucChoixOrganismeMutuelleLayout, demandeCmucChoixOrganismeMutuelleNom,
          demandeCmucChoixOrganismeMutuelleVille);
    }
    // For example, if only demande_cmuc_choix_organisme_mutuelle_nom is missing, nine lookups
    // succeed and the tenth breaks with id equal to that resource. getResourceName then turns it
    // into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
