/*
 * Groups the views of the e-mail modification layout into one object, so callers reach its
 * buttons, input fields, switch, text views and containers through typed fields instead of
 * repeated lookups. Both inflate overloads build the hierarchy from
 * R.layout.modifier_email_fragment_layout and pass it to bind. bind can also be called directly on
 * a hierarchy inflated elsewhere. bind resolves each of eighteen required children by id, stops at
 * the first one it cannot find and throws, and calls the private constructor only when all are
 * present. The resulting object holds nothing but these final references, fixed at construction.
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
import fr.ixneria.it.widget.ChampSaisie;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance is returned.
 */
public final class ModifierEmailFragmentLayoutBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind casts the hierarchy root to RelativeLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child reference below is set once by bind from the R.id of the same name and is never
   * reassigned.
   */
  @NonNull
  public final Button btValider;

  @NonNull
  public final Button btnRenvoieMail;

  @NonNull
  public final Button btnSaisirNouveauMail;

  @NonNull
  public final ChampSaisie formEmailActuel;

  @NonNull
  public final SwitchButton formEmailAutoriserMail;

  @NonNull
  public final ChampSaisieMail formEmailNouveau;

  @NonNull
  public final ChampSaisieMail formEmailNouveauConfirmation;

  @NonNull
  public final TextView formTelephoneTextviewConsentementDebut;

  @NonNull
  public final TextView formTelephoneTextviewConsentementFin;

  @NonNull
  public final TextView formTelephoneTextviewRetractationDebut;

  @NonNull
  public final TextView formTelephoneTextviewRetractationFin;

  @NonNull
  public final TextView labelEmailActuel;

  @NonNull
  public final LinearLayout layoutAutoriserMail;

  @NonNull
  public final LinearLayout renvoieAdresseMail;

  @NonNull
  public final LinearLayout saisiNouvelEmail;

  @NonNull
  public final ScrollView scrollEmail;

  @NonNull
  public final TextView textRenvoieMail;

  @NonNull
  public final TextView txtSaisiNouveuMail;

  /**
   * Only stores the references and performs no checks of its own; it relies on bind having
   * rejected any missing child first.
   */
  private ModifierEmailFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btValider, @NonNull Button btnRenvoieMail,
      @NonNull Button btnSaisirNouveauMail, @NonNull ChampSaisie formEmailActuel,
      @NonNull SwitchButton formEmailAutoriserMail, @NonNull ChampSaisieMail formEmailNouveau,
      @NonNull ChampSaisieMail formEmailNouveauConfirmation,
      @NonNull TextView formTelephoneTextviewConsentementDebut,
      @NonNull TextView formTelephoneTextviewConsentementFin,
      @NonNull TextView formTelephoneTextviewRetractationDebut,
      @NonNull TextView formTelephoneTextviewRetractationFin, @NonNull TextView labelEmailActuel,
      @NonNull LinearLayout layoutAutoriserMail, @NonNull LinearLayout renvoieAdresseMail,
      @NonNull LinearLayout saisiNouvelEmail, @NonNull ScrollView scrollEmail,
      @NonNull TextView textRenvoieMail, @NonNull TextView txtSaisiNouveuMail) {
    this.rootView = rootView;
    this.btValider = btValider;
    this.btnRenvoieMail = btnRenvoieMail;
    this.btnSaisirNouveauMail = btnSaisirNouveauMail;
    this.formEmailActuel = formEmailActuel;
    this.formEmailAutoriserMail = formEmailAutoriserMail;
    this.formEmailNouveau = formEmailNouveau;
    this.formEmailNouveauConfirmation = formEmailNouveauConfirmation;
    this.formTelephoneTextviewConsentementDebut = formTelephoneTextviewConsentementDebut;
    this.formTelephoneTextviewConsentementFin = formTelephoneTextviewConsentementFin;
    this.formTelephoneTextviewRetractationDebut = formTelephoneTextviewRetractationDebut;
    this.formTelephoneTextviewRetractationFin = formTelephoneTextviewRetractationFin;
    this.labelEmailActuel = labelEmailActuel;
    this.layoutAutoriserMail = layoutAutoriserMail;
    this.renvoieAdresseMail = renvoieAdresseMail;
    this.saisiNouvelEmail = saisiNouvelEmail;
    this.scrollEmail = scrollEmail;
    this.textRenvoieMail = textRenvoieMail;
    this.txtSaisiNouveuMail = txtSaisiNouveuMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to produce LayoutParams, and
   * nothing is attached; the caller adds getRoot() where needed.
   */
  @NonNull
  public static ModifierEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifierEmailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams suited to that container.
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind needs for its cast; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.modifier_email_fragment_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, provided it is a RelativeLayout whose descendants
   * include every id checked below.
   */
  @NonNull
  public static ModifierEmailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // Example: if only form_email_nouveau is absent, the first five lookups succeed, the sixth
    // breaks out with id = R.id.form_email_nouveau, and the message names that resource. When
    // several are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.btValider;
      // findChildViewById searches the descendants of rootView, so nesting depth does not matter.
      // Its result type is taken from the variable, so a view of another class under this id
      // causes a ClassCastException rather than a null.
      Button btValider = ViewBindings.findChildViewById(rootView, id);
      if (btValider == null) {
        break missingId;
      }

      id = R.id.btnRenvoieMail;
      Button btnRenvoieMail = ViewBindings.findChildViewById(rootView, id);
      if (btnRenvoieMail == null) {
        break missingId;
      }

      id = R.id.btnSaisirNouveauMail;
      Button btnSaisirNouveauMail = ViewBindings.findChildViewById(rootView, id);
      if (btnSaisirNouveauMail == null) {
        break missingId;
      }

      id = R.id.form_email_actuel;
      ChampSaisie formEmailActuel = ViewBindings.findChildViewById(rootView, id);
      if (formEmailActuel == null) {
        break missingId;
      }

      id = R.id.form_email_autoriser_mail;
      SwitchButton formEmailAutoriserMail = ViewBindings.findChildViewById(rootView, id);
      if (formEmailAutoriserMail == null) {
        break missingId;
      }

      id = R.id.form_email_nouveau;
      ChampSaisieMail formEmailNouveau = ViewBindings.findChildViewById(rootView, id);
      if (formEmailNouveau == null) {
        break missingId;
      }

      id = R.id.form_email_nouveau_confirmation;
      ChampSaisieMail formEmailNouveauConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (formEmailNouveauConfirmation == null) {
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

      id = R.id.label_email_actuel;
      TextView labelEmailActuel = ViewBindings.findChildViewById(rootView, id);
      if (labelEmailActuel == null) {
        break missingId;
      }

      id = R.id.layout_autoriser_mail;
      LinearLayout layoutAutoriserMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoriserMail == null) {
        break missingId;
      }

      id = R.id.renvoie_adresse_mail;
      LinearLayout renvoieAdresseMail = ViewBindings.findChildViewById(rootView, id);
      if (renvoieAdresseMail == null) {
        break missingId;
      }

      id = R.id.saisiNouvelEmail;
      LinearLayout saisiNouvelEmail = ViewBindings.findChildViewById(rootView, id);
      if (saisiNouvelEmail == null) {
        break missingId;
      }

      id = R.id.scroll_email;
      ScrollView scrollEmail = ViewBindings.findChildViewById(rootView, id);
      if (scrollEmail == null) {
        break missingId;
      }

      id = R.id.text_renvoie_mail;
      TextView textRenvoieMail = ViewBindings.findChildViewById(rootView, id);
      if (textRenvoieMail == null) {
        break missingId;
      }

      id = R.id.txtSaisiNouveuMail;
      TextView txtSaisiNouveuMail = ViewBindings.findChildViewById(rootView, id);
      if (txtSaisiNouveuMail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order must match the
      // constructor's parameter order whenever a view is added or removed.
      return new ModifierEmailFragmentLayoutBinding((RelativeLayout) rootView, btValider,
          btnRenvoieMail, btnSaisirNouveauMail, formEmailActuel, formEmailAutoriserMail,
          formEmailNouveau, formEmailNouveauConfirmation, formTelephoneTextviewConsentementDebut,
          formTelephoneTextviewConsentementFin, formTelephoneTextviewRetractationDebut,
          formTelephoneTextviewRetractationFin, labelEmailActuel, layoutAutoriserMail,
          renvoieAdresseMail, saisiNouvelEmail, scrollEmail, textRenvoieMail, txtSaisiNouveuMail);
    }
    // Turns the int id into its full resource name (package, type and entry) for a readable
    // message. id holds the value from the failed check because each break directly follows its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
