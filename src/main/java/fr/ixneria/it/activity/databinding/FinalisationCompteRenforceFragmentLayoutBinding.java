/*
 * Wraps the inflated finalisation_compte_renforce_fragment_layout tree in an object that holds one
 * typed, final reference per required view id, so callers reach those views without repeated
 * lookups. Callers either use an inflate overload, which always ends in bind, or pass an already
 * inflated root to bind directly. bind looks up each required id under the root in a fixed order.
 * It then either builds the instance through the private constructor or throws, naming the first
 * id it could not find. The code_perso_aide subtree is wrapped in its own
 * CodePersoRenforceAideLayoutBinding, so its views are reached through codePersoAide.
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
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieMotDePasseRenforce;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once
 * there and never reassigned.
 */
public final class FinalisationCompteRenforceFragmentLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as RelativeLayout because bind casts the root to that
   * class; it is reached by that cast, not by an id lookup, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autorisationAppelConsentementDebut;

  @NonNull
  public final TextView autorisationAppelConsentementFin;

  @NonNull
  public final TextView autorisationEmailConsentementDebut;

  @NonNull
  public final TextView autorisationEmailConsentementFin;

  @NonNull
  public final RelativeLayout blocCodePerso;

  @NonNull
  public final RelativeLayout blocMail;

  @NonNull
  public final RelativeLayout blocTel;

  @NonNull
  public final LinearLayout blocsSaisie;

  @NonNull
  public final Button btnValider;

  @NonNull
  public final ChampSaisieMail champMail;

  @NonNull
  public final ChampSaisieMail champMailConfirmation;

  @NonNull
  public final TextView champMailLabel;

  @NonNull
  public final TextView champMailLabelConfirmation;

  @NonNull
  public final ChampSaisieTelephone champTelFixe;

  @NonNull
  public final TextView champTelFixeLabel;

  @NonNull
  public final ChampSaisieTelephone champTelPortable;

  @NonNull
  public final TextView champTelPortableLabel;

  @NonNull
  public final ChampSaisieMotDePasseRenforce codePerso;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; it is built from the
   * view found with id code_perso_aide, so code reaching that subtree goes through codePersoAide
   * and its own fields.
   */
  @NonNull
  public final CodePersoRenforceAideLayoutBinding codePersoAide;

  @NonNull
  public final ChampSaisieMotDePasseRenforce codePersoConfirmation;

  @NonNull
  public final LinearLayout conteneurAutorisationAppel;

  @NonNull
  public final LinearLayout conteneurAutorisationSms;

  @NonNull
  public final TextView labelCodePerso;

  @NonNull
  public final TextView labelCodePersoConfirmation;

  /**
   * Found by id like the other children, so it is a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final ScrollView scrollViewSaisieInfos;

  @NonNull
  public final SwitchButton switchAutorisationSmsTel;

  @NonNull
  public final SwitchButton switchAutorisationVoixTel;

  @NonNull
  public final SwitchButton switchMail;

  @NonNull
  public final TextView textviewRetractationDebut;

  @NonNull
  public final TextView textviewRetractationFin;

  @NonNull
  public final TextView titreCodePerso;

  @NonNull
  public final TextView titreMail;

  @NonNull
  public final TextView titreTel;

  private FinalisationCompteRenforceFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autorisationAppelConsentementDebut,
      @NonNull TextView autorisationAppelConsentementFin,
      @NonNull TextView autorisationEmailConsentementDebut,
      @NonNull TextView autorisationEmailConsentementFin, @NonNull RelativeLayout blocCodePerso,
      @NonNull RelativeLayout blocMail, @NonNull RelativeLayout blocTel,
      @NonNull LinearLayout blocsSaisie, @NonNull Button btnValider,
      @NonNull ChampSaisieMail champMail, @NonNull ChampSaisieMail champMailConfirmation,
      @NonNull TextView champMailLabel, @NonNull TextView champMailLabelConfirmation,
      @NonNull ChampSaisieTelephone champTelFixe, @NonNull TextView champTelFixeLabel,
      @NonNull ChampSaisieTelephone champTelPortable, @NonNull TextView champTelPortableLabel,
      @NonNull ChampSaisieMotDePasseRenforce codePerso,
      @NonNull CodePersoRenforceAideLayoutBinding codePersoAide,
      @NonNull ChampSaisieMotDePasseRenforce codePersoConfirmation,
      @NonNull LinearLayout conteneurAutorisationAppel,
      @NonNull LinearLayout conteneurAutorisationSms, @NonNull TextView labelCodePerso,
      @NonNull TextView labelCodePersoConfirmation, @NonNull ScrollView scrollViewSaisieInfos,
      @NonNull SwitchButton switchAutorisationSmsTel,
      @NonNull SwitchButton switchAutorisationVoixTel, @NonNull SwitchButton switchMail,
      @NonNull TextView textviewRetractationDebut, @NonNull TextView textviewRetractationFin,
      @NonNull TextView titreCodePerso, @NonNull TextView titreMail, @NonNull TextView titreTel) {
    // Plain assignments only; no view is read or changed here.
    this.rootView = rootView;
    this.autorisationAppelConsentementDebut = autorisationAppelConsentementDebut;
    this.autorisationAppelConsentementFin = autorisationAppelConsentementFin;
    this.autorisationEmailConsentementDebut = autorisationEmailConsentementDebut;
    this.autorisationEmailConsentementFin = autorisationEmailConsentementFin;
    this.blocCodePerso = blocCodePerso;
    this.blocMail = blocMail;
    this.blocTel = blocTel;
    this.blocsSaisie = blocsSaisie;
    this.btnValider = btnValider;
    this.champMail = champMail;
    this.champMailConfirmation = champMailConfirmation;
    this.champMailLabel = champMailLabel;
    this.champMailLabelConfirmation = champMailLabelConfirmation;
    this.champTelFixe = champTelFixe;
    this.champTelFixeLabel = champTelFixeLabel;
    this.champTelPortable = champTelPortable;
    this.champTelPortableLabel = champTelPortableLabel;
    this.codePerso = codePerso;
    this.codePersoAide = codePersoAide;
    this.codePersoConfirmation = codePersoConfirmation;
    this.conteneurAutorisationAppel = conteneurAutorisationAppel;
    this.conteneurAutorisationSms = conteneurAutorisationSms;
    this.labelCodePerso = labelCodePerso;
    this.labelCodePersoConfirmation = labelCodePersoConfirmation;
    this.scrollViewSaisieInfos = scrollViewSaisieInfos;
    this.switchAutorisationSmsTel = switchAutorisationSmsTel;
    this.switchAutorisationVoixTel = switchAutorisationVoixTel;
    this.switchMail = switchMail;
    this.textviewRetractationDebut = textviewRetractationDebut;
    this.textviewRetractationFin = textviewRetractationFin;
    this.titreCodePerso = titreCodePerso;
    this.titreMail = titreMail;
    this.titreTel = titreTel;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view a caller must add to a
   * hierarchy when it inflated without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller has to place getRoot() itself.
   */
  @NonNull
  public static FinalisationCompteRenforceFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching, so the parent only supplies the
   * root's layout parameters and attaching is done by addView. A true attachToParent therefore
   * needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FinalisationCompteRenforceFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // bind needs because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.finalisation_compte_renforce_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup in bind throws while the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds every required id, not only on one produced by inflate. The
   * root must be a RelativeLayout or the final cast throws ClassCastException. Each lookup goes
   * through ViewBindings.findChildViewById, which searches the root's descendants, so an id placed
   * on the root itself is not matched.
   */
  @NonNull
  public static FinalisationCompteRenforceFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break jumps past the return straight to the exception below. For example, if both
    // bloc_mail and titre_tel were absent, the search stops at bloc_mail because it is checked
    // earlier, and only that name is reported.
    missingId: {
      // Lookups follow the same order as the field declarations, and this order decides which id
      // is reported when several are missing.
      id = R.id.autorisation_appel_consentement_debut;
      // findChildViewById is generic over the target type, so its result is assigned straight to
      // TextView; a view of another class under this id fails here with ClassCastException rather
      // than with the missing-view error.
      TextView autorisationAppelConsentementDebut = ViewBindings.findChildViewById(rootView, id);
      if (autorisationAppelConsentementDebut == null) {
        break missingId;
      }

      id = R.id.autorisation_appel_consentement_fin;
      TextView autorisationAppelConsentementFin = ViewBindings.findChildViewById(rootView, id);
      if (autorisationAppelConsentementFin == null) {
        break missingId;
      }

      id = R.id.autorisation_email_consentement_debut;
      TextView autorisationEmailConsentementDebut = ViewBindings.findChildViewById(rootView, id);
      if (autorisationEmailConsentementDebut == null) {
        break missingId;
      }

      id = R.id.autorisation_email_consentement_fin;
      TextView autorisationEmailConsentementFin = ViewBindings.findChildViewById(rootView, id);
      if (autorisationEmailConsentementFin == null) {
        break missingId;
      }

      id = R.id.bloc_code_perso;
      RelativeLayout blocCodePerso = ViewBindings.findChildViewById(rootView, id);
      if (blocCodePerso == null) {
        break missingId;
      }

      id = R.id.bloc_mail;
      RelativeLayout blocMail = ViewBindings.findChildViewById(rootView, id);
      if (blocMail == null) {
        break missingId;
      }

      id = R.id.bloc_tel;
      RelativeLayout blocTel = ViewBindings.findChildViewById(rootView, id);
      if (blocTel == null) {
        break missingId;
      }

      id = R.id.blocs_saisie;
      LinearLayout blocsSaisie = ViewBindings.findChildViewById(rootView, id);
      if (blocsSaisie == null) {
        break missingId;
      }

      id = R.id.btn_valider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_mail;
      // The same typed assignment applies to the custom widgets: the view under champ_mail must be
      // a ChampSaisieMail or a subclass of it.
      ChampSaisieMail champMail = ViewBindings.findChildViewById(rootView, id);
      if (champMail == null) {
        break missingId;
      }

      id = R.id.champ_mail_confirmation;
      ChampSaisieMail champMailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (champMailConfirmation == null) {
        break missingId;
      }

      id = R.id.champ_mail_label;
      TextView champMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (champMailLabel == null) {
        break missingId;
      }

      id = R.id.champ_mail_label_confirmation;
      TextView champMailLabelConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (champMailLabelConfirmation == null) {
        break missingId;
      }

      id = R.id.champ_tel_fixe;
      ChampSaisieTelephone champTelFixe = ViewBindings.findChildViewById(rootView, id);
      if (champTelFixe == null) {
        break missingId;
      }

      id = R.id.champ_tel_fixe_label;
      TextView champTelFixeLabel = ViewBindings.findChildViewById(rootView, id);
      if (champTelFixeLabel == null) {
        break missingId;
      }

      id = R.id.champ_tel_portable;
      ChampSaisieTelephone champTelPortable = ViewBindings.findChildViewById(rootView, id);
      if (champTelPortable == null) {
        break missingId;
      }

      id = R.id.champ_tel_portable_label;
      TextView champTelPortableLabel = ViewBindings.findChildViewById(rootView, id);
      if (champTelPortableLabel == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasseRenforce codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      id = R.id.code_perso_aide;
      // Kept as a plain View because this id marks the top of a subtree that is handed whole to
      // its own binding class rather than cast to one widget type.
      View codePersoAide = ViewBindings.findChildViewById(rootView, id);
      if (codePersoAide == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups,
      // and the constructor receives this binding rather than the raw view.
      CodePersoRenforceAideLayoutBinding binding_codePersoAide = CodePersoRenforceAideLayoutBinding.bind(codePersoAide);

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasseRenforce codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (codePersoConfirmation == null) {
        break missingId;
      }

      id = R.id.conteneur_autorisation_appel;
      LinearLayout conteneurAutorisationAppel = ViewBindings.findChildViewById(rootView, id);
      if (conteneurAutorisationAppel == null) {
        break missingId;
      }

      id = R.id.conteneur_autorisation_sms;
      LinearLayout conteneurAutorisationSms = ViewBindings.findChildViewById(rootView, id);
      if (conteneurAutorisationSms == null) {
        break missingId;
      }

      id = R.id.label_code_perso;
      TextView labelCodePerso = ViewBindings.findChildViewById(rootView, id);
      if (labelCodePerso == null) {
        break missingId;
      }

      id = R.id.label_code_perso_confirmation;
      TextView labelCodePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (labelCodePersoConfirmation == null) {
        break missingId;
      }

      id = R.id.scrollView_saisie_infos;
      ScrollView scrollViewSaisieInfos = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSaisieInfos == null) {
        break missingId;
      }

      id = R.id.switch_autorisation_sms_tel;
      SwitchButton switchAutorisationSmsTel = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorisationSmsTel == null) {
        break missingId;
      }

      id = R.id.switch_autorisation_voix_tel;
      SwitchButton switchAutorisationVoixTel = ViewBindings.findChildViewById(rootView, id);
      if (switchAutorisationVoixTel == null) {
        break missingId;
      }

      // This id is switchMail, in camel case unlike its snake-case neighbours, so the layout must
      // use exactly that name.
      id = R.id.switchMail;
      SwitchButton switchMail = ViewBindings.findChildViewById(rootView, id);
      if (switchMail == null) {
        break missingId;
      }

      id = R.id.textview_retractation_debut;
      TextView textviewRetractationDebut = ViewBindings.findChildViewById(rootView, id);
      if (textviewRetractationDebut == null) {
        break missingId;
      }

      id = R.id.textview_retractation_fin;
      TextView textviewRetractationFin = ViewBindings.findChildViewById(rootView, id);
      if (textviewRetractationFin == null) {
        break missingId;
      }

      id = R.id.titre_code_perso;
      TextView titreCodePerso = ViewBindings.findChildViewById(rootView, id);
      if (titreCodePerso == null) {
        break missingId;
      }

      id = R.id.titre_mail;
      TextView titreMail = ViewBindings.findChildViewById(rootView, id);
      if (titreMail == null) {
        break missingId;
      }

      id = R.id.titre_tel;
      TextView titreTel = ViewBindings.findChildViewById(rootView, id);
      if (titreTel == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast of the root to RelativeLayout happens
      // here and throws ClassCastException for any other root class.
      return new FinalisationCompteRenforceFragmentLayoutBinding((RelativeLayout) rootView,
          autorisationAppelConsentementDebut, autorisationAppelConsentementFin,
          autorisationEmailConsentementDebut, autorisationEmailConsentementFin, blocCodePerso,
          blocMail, blocTel, blocsSaisie, btnValider, champMail, champMailConfirmation,
          champMailLabel, champMailLabelConfirmation, champTelFixe, champTelFixeLabel,
          champTelPortable, champTelPortableLabel, codePerso, binding_codePersoAide,
          codePersoConfirmation, conteneurAutorisationAppel, conteneurAutorisationSms,
          labelCodePerso, labelCodePersoConfirmation, scrollViewSaisieInfos,
          switchAutorisationSmsTel, switchAutorisationVoixTel, switchMail, textviewRetractationDebut,
          textviewRetractationFin, titreCodePerso, titreMail, titreTel);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code catching only other exception
    // types will not intercept it; the message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
