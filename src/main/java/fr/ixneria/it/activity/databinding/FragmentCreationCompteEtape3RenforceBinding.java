/*
 * Gives typed access to the views of the fragment_creation_compte_etape_3_renforce layout, whose
 * root must be a LinearLayout. Both inflate overloads end in bind. bind resolves twenty-two child
 * views by id in a fixed order and passes them to the private constructor, so a binding exists
 * only once every view was found. The help area under code_perso_aide is wrapped in its own
 * CodePersoRenforceAideLayoutBinding instead of being kept as a bare view. An instance holds
 * nothing but these final references, which stay tied to the view tree they were bound from.
 */
package fr.ixneria.it.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.ChampSaisieMailNew;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforceNew;
import fr.ixneria.it.widget.ChampSaisieTelephoneNew;
import fr.ixneria.it.widget.SwitchButton;

public final class FragmentCreationCompteEtape3RenforceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView breadcrumb;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieMailNew champMail;

  @NonNull
  public final ChampSaisieMailNew champMailConfirmation;

  @NonNull
  public final ChampSaisieTelephoneNew champTelephone;

  @NonNull
  public final ChampSaisieMotDePasseRenforceNew codePerso;

  /**
   * Unlike its siblings this is a nested binding, not a View. The included layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final CodePersoRenforceAideLayoutBinding codePersoAide;

  @NonNull
  public final ChampSaisieMotDePasseRenforceNew codePersoConfirmation;

  @NonNull
  public final TextView error;

  @NonNull
  public final SwitchButton formEmailAutoriserContacter;

  @NonNull
  public final SwitchButton formTelephoneAutoriserContacter;

  @NonNull
  public final SwitchButton formTelephoneAutoriserSms;

  @NonNull
  public final TextView formTelephoneTextviewConsentementDebut;

  @NonNull
  public final TextView formTelephoneTextviewConsentementFin;

  @NonNull
  public final TextView formTelephoneTextviewRetractationDebut;

  @NonNull
  public final TextView formTelephoneTextviewRetractationFin;

  @NonNull
  public final LinearLayout layoutFormEmailAutorisationContacter;

  @NonNull
  public final LinearLayout layoutFormTelephoneAutorisationContacter;

  @NonNull
  public final LinearLayout layoutFormTelephoneAutorisationSms;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textMail;

  @NonNull
  public final TextView textTelephone;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Each parameter is stored unchanged in the matching final field.
   */
  private FragmentCreationCompteEtape3RenforceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breadcrumb, @NonNull Button btnValider,
      @NonNull ChampSaisieMailNew champMail, @NonNull ChampSaisieMailNew champMailConfirmation,
      @NonNull ChampSaisieTelephoneNew champTelephone, @NonNull ChampSaisieMotDePasseRenforceNew codePerso,
      @NonNull CodePersoRenforceAideLayoutBinding codePersoAide,
      @NonNull ChampSaisieMotDePasseRenforceNew codePersoConfirmation, @NonNull TextView error,
      @NonNull SwitchButton formEmailAutoriserContacter,
      @NonNull SwitchButton formTelephoneAutoriserContacter,
      @NonNull SwitchButton formTelephoneAutoriserSms,
      @NonNull TextView formTelephoneTextviewConsentementDebut,
      @NonNull TextView formTelephoneTextviewConsentementFin,
      @NonNull TextView formTelephoneTextviewRetractationDebut,
      @NonNull TextView formTelephoneTextviewRetractationFin,
      @NonNull LinearLayout layoutFormEmailAutorisationContacter,
      @NonNull LinearLayout layoutFormTelephoneAutorisationContacter,
      @NonNull LinearLayout layoutFormTelephoneAutorisationSms, @NonNull TextView textCode,
      @NonNull TextView textMail, @NonNull TextView textTelephone) {
    this.rootView = rootView;
    this.breadcrumb = breadcrumb;
    this.btnValider = btnValider;
    this.champMail = champMail;
    this.champMailConfirmation = champMailConfirmation;
    this.champTelephone = champTelephone;
    this.codePerso = codePerso;
    this.codePersoAide = codePersoAide;
    this.codePersoConfirmation = codePersoConfirmation;
    this.error = error;
    this.formEmailAutoriserContacter = formEmailAutoriserContacter;
    this.formTelephoneAutoriserContacter = formTelephoneAutoriserContacter;
    this.formTelephoneAutoriserSms = formTelephoneAutoriserSms;
    this.formTelephoneTextviewConsentementDebut = formTelephoneTextviewConsentementDebut;
    this.formTelephoneTextviewConsentementFin = formTelephoneTextviewConsentementFin;
    this.formTelephoneTextviewRetractationDebut = formTelephoneTextviewRetractationDebut;
    this.formTelephoneTextviewRetractationFin = formTelephoneTextviewRetractationFin;
    this.layoutFormEmailAutorisationContacter = layoutFormEmailAutorisationContacter;
    this.layoutFormTelephoneAutorisationContacter = layoutFormTelephoneAutorisationContacter;
    this.layoutFormTelephoneAutorisationSms = layoutFormTelephoneAutorisationSms;
    this.textCode = textCode;
    this.textMail = textMail;
    this.textTelephone = textTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCreationCompteEtape3RenforceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root
    // comes back detached and without parent-specific params. The caller must add it and supply
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationCompteEtape3RenforceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies LayoutParams here. The actual
    // attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_creation_compte_etape_3_renforce, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The view is
    // added before bind runs, so if bind then throws, the inflated tree stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every binding, whether attached or not, is built through the same bind path and its checks.
    return bind(root);
  }

  @NonNull
  public static FragmentCreationCompteEtape3RenforceBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    // Ids are checked in the order below, and the first absent one ends the search. For example,
    // if breadcrumb and btn_valider exist but champ_mail does not, id holds R.id.champ_mail at the
    // break and the exception names champ_mail, even if later views are missing too.
    missingId: {
      id = R.id.breadcrumb;
      // findChildViewById casts its result to the declared type. A view that has this id but a
      // different class throws ClassCastException here instead of reaching the null check.
      ImageView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_mail;
      ChampSaisieMailNew champMail = ViewBindings.findChildViewById(rootView, id);
      if (champMail == null) {
        break missingId;
      }

      id = R.id.champ_mail_confirmation;
      ChampSaisieMailNew champMailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (champMailConfirmation == null) {
        break missingId;
      }

      id = R.id.champ_telephone;
      ChampSaisieTelephoneNew champTelephone = ViewBindings.findChildViewById(rootView, id);
      if (champTelephone == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasseRenforceNew codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      id = R.id.code_perso_aide;
      // Looked up as a plain View because the included layout is wrapped, not cast. The null check
      // has to come first, since the wrapping call below needs a real view.
      View codePersoAide = ViewBindings.findChildViewById(rootView, id);
      if (codePersoAide == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout propagates out of this method
      // before the remaining ids are checked.
      CodePersoRenforceAideLayoutBinding binding_codePersoAide = CodePersoRenforceAideLayoutBinding.bind(codePersoAide);

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasseRenforceNew codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (codePersoConfirmation == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.form_email_autoriser_contacter;
      SwitchButton formEmailAutoriserContacter = ViewBindings.findChildViewById(rootView, id);
      if (formEmailAutoriserContacter == null) {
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

      id = R.id.layout_form_email_autorisation_contacter;
      LinearLayout layoutFormEmailAutorisationContacter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFormEmailAutorisationContacter == null) {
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

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_mail;
      TextView textMail = ViewBindings.findChildViewById(rootView, id);
      if (textMail == null) {
        break missingId;
      }

      id = R.id.text_telephone;
      TextView textTelephone = ViewBindings.findChildViewById(rootView, id);
      if (textTelephone == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast assumes the layout root is a
      // LinearLayout; any other root type ends in ClassCastException here, after every child
      // lookup has passed.
      return new FragmentCreationCompteEtape3RenforceBinding((LinearLayout) rootView, breadcrumb,
          btnValider, champMail, champMailConfirmation, champTelephone, codePerso,
          binding_codePersoAide, codePersoConfirmation, error, formEmailAutoriserContacter,
          formTelephoneAutoriserContacter, formTelephoneAutoriserSms,
          formTelephoneTextviewConsentementDebut, formTelephoneTextviewConsentementFin,
          formTelephoneTextviewRetractationDebut, formTelephoneTextviewRetractationFin,
          layoutFormEmailAutorisationContacter, layoutFormTelephoneAutorisationContacter,
          layoutFormTelephoneAutorisationSms, textCode, textMail, textTelephone);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // that int into its full resource name, so the message identifies the view instead of showing
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to tolerate a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
