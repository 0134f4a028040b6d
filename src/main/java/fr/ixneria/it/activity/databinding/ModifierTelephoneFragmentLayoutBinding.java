/*
 * Groups the views of the telephone modification layout into one object, with typed fields for its
 * validate button, two phone input fields, two switches, four text views, two containers and the
 * scroll view. The inflate overloads create the hierarchy from
 * R.layout.modifier_telephone_fragment_layout and hand it to bind. bind checks each of the twelve
 * required children in a fixed order. It throws on the first one missing, and otherwise builds the
 * object through the private constructor. Nothing is held besides these final references.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

/**
 * The only way to obtain an instance is bind, so the non-null annotations on the public fields
 * hold for any returned object.
 */
public final class ModifierTelephoneFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout file's top
   * element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btValider;

  @NonNull
  public final SwitchButton formTelephoneAutoriserContacter;

  @NonNull
  public final SwitchButton formTelephoneAutoriserSms;

  @NonNull
  public final ChampSaisieTelephone formTelephoneFixe;

  @NonNull
  public final ChampSaisieTelephone formTelephonePortable;

  @NonNull
  public final TextView formTelephoneTextviewConsentementDebut;

  @NonNull
  public final TextView formTelephoneTextviewConsentementFin;

  @NonNull
  public final TextView formTelephoneTextviewRetractationDebut;

  @NonNull
  public final TextView formTelephoneTextviewRetractationFin;

  @NonNull
  public final LinearLayout layoutFormTelephoneAutorisationContacter;

  @NonNull
  public final LinearLayout layoutFormTelephoneAutorisationSms;

  @NonNull
  public final ScrollView scrollTelephone;

  /**
   * Plain assignment of the references that bind has already checked; no validation happens here.
   */
  private ModifierTelephoneFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btValider, @NonNull SwitchButton formTelephoneAutoriserContacter,
      @NonNull SwitchButton formTelephoneAutoriserSms,
      @NonNull ChampSaisieTelephone formTelephoneFixe,
      @NonNull ChampSaisieTelephone formTelephonePortable,
      @NonNull TextView formTelephoneTextviewConsentementDebut,
      @NonNull TextView formTelephoneTextviewConsentementFin,
      @NonNull TextView formTelephoneTextviewRetractationDebut,
      @NonNull TextView formTelephoneTextviewRetractationFin,
      @NonNull LinearLayout layoutFormTelephoneAutorisationContacter,
      @NonNull LinearLayout layoutFormTelephoneAutorisationSms, @NonNull ScrollView scrollTelephone) {
    this.rootView = rootView;
    this.btValider = btValider;
    this.formTelephoneAutoriserContacter = formTelephoneAutoriserContacter;
    this.formTelephoneAutoriserSms = formTelephoneAutoriserSms;
    this.formTelephoneFixe = formTelephoneFixe;
    this.formTelephonePortable = formTelephonePortable;
    this.formTelephoneTextviewConsentementDebut = formTelephoneTextviewConsentementDebut;
    this.formTelephoneTextviewConsentementFin = formTelephoneTextviewConsentementFin;
    this.formTelephoneTextviewRetractationDebut = formTelephoneTextviewRetractationDebut;
    this.formTelephoneTextviewRetractationFin = formTelephoneTextviewRetractationFin;
    this.layoutFormTelephoneAutorisationContacter = layoutFormTelephoneAutorisationContacter;
    this.layoutFormTelephoneAutorisationSms = layoutFormTelephoneAutorisationSms;
    this.scrollTelephone = scrollTelephone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no LayoutParams come from a parent and the root is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ModifierTelephoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifierTelephoneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout's root, which bind must receive.
    // The parent still supplies LayoutParams, and attaching happens only in the explicit addView
    // below.
    View root = inflater.inflate(R.layout.modifier_telephone_fragment_layout, parent, false);
    // A null parent combined with attachToParent true fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a RelativeLayout containing all twelve ids below among
   * its descendants, whether or not it came from inflate.
   */
  @NonNull
  public static ModifierTelephoneFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Example: if form_telephone_portable is missing, lookups one to four succeed, the fifth
    // breaks out with id = R.id.form_telephone_portable, and the remaining seven are skipped. Only
    // that id appears in the message.
    missingId: {
      id = R.id.btValider;
      // The lookup covers every descendant level under rootView. The variable's type fixes the
      // expected class, so a mismatched view type fails with a ClassCastException instead of
      // reaching the null check.
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.form_telephone_autoriser_contacter;
      SwitchButton formTelephoneAutoriserContacter = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneAutoriserContacter == null) {
        break missingId;
      }

      id = R.id.form_telephone_autoriser_sms;
      SwitchButton formTelephoneAutoriserSms = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneAutoriserSms == null) {
        break missingId;
      }

      id = R.id.form_telephone_fixe;
      ChampSaisieTelephone formTelephoneFixe = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneFixe == null) {
        break missingId;
      }

      id = R.id.form_telephone_portable;
      ChampSaisieTelephone formTelephonePortable = ViewBindings.findChildViewById(rootView, id);
      if (formTelephonePortable == null) {
        break missingId;
      }

      id = R.id.form_telephone_textview_consentement_debut;
      TextView formTelephoneTextviewConsentementDebut = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneTextviewConsentementDebut == null) {
        break missingId;
      }

      id = R.id.form_telephone_textview_consentement_fin;
      TextView formTelephoneTextviewConsentementFin = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneTextviewConsentementFin == null) {
        break missingId;
      }

      id = R.id.form_telephone_textview_retractation_debut;
      TextView formTelephoneTextviewRetractationDebut = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneTextviewRetractationDebut == null) {
        break missingId;
      }

      id = R.id.form_telephone_textview_retractation_fin;
      TextView formTelephoneTextviewRetractationFin = ViewBindings.findChildViewById(rootView, id);
      if (formTelephoneTextviewRetractationFin == null) {
        break missingId;
      }

      id = R.id.layout_form_telephone_autorisation_contacter;
      LinearLayout layoutFormTelephoneAutorisationContacter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormTelephoneAutorisationContacter == null) {
        break missingId;
      }

      id = R.id.layout_form_telephone_autorisation_sms;
      LinearLayout layoutFormTelephoneAutorisationSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormTelephoneAutorisationSms == null) {
        break missingId;
      }

      id = R.id.scroll_telephone;
      ScrollView scrollTelephone = ViewBindings.findChildViewById(rootView, id);
      if (scrollTelephone == null) {
        break missingId;
      }

      // Runs only after all twelve checks pass. Arguments must stay in the constructor's parameter
      // order when views change.
      return new ModifierTelephoneFragmentLayoutBinding((RelativeLayout) rootView, btValider,
          formTelephoneAutoriserContacter, formTelephoneAutoriserSms, formTelephoneFixe,
          formTelephonePortable, formTelephoneTextviewConsentementDebut,
          formTelephoneTextviewConsentementFin, formTelephoneTextviewRetractationDebut,
          formTelephoneTextviewRetractationFin, layoutFormTelephoneAutorisationContacter,
          layoutFormTelephoneAutorisationSms, scrollTelephone);
    }
    // Converts the numeric id into its package:type/entry resource name. id always holds the
    // failed lookup's value, since every break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps every returned binding fully populated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
