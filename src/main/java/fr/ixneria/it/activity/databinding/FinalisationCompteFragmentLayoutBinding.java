/*
 * Holds typed references to the root and twenty child views of the
 * finalisation_compte_fragment_layout tree: four layout blocks, two containers, paired mail,
 * telephone and password fields, three switch buttons, three titles, a scroll view and a button.
 * inflate builds the tree and passes its root to bind, which resolves every child by id before
 * calling the private constructor. Since bind throws at the first missing id, a caller gets either
 * a fully populated holder or an exception, never a holder with null fields.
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
import fr.ixneria.it.widget.ChampSaisieMotDePasse;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.SwitchButton;

public final class FinalisationCompteFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its RelativeLayout type comes from the cast in bind, so the
   * layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ChampSaisieTelephone champTelFixe;

  @NonNull
  public final ChampSaisieTelephone champTelPortable;

  @NonNull
  public final ChampSaisieMotDePasse codePerso;

  @NonNull
  public final ChampSaisieMotDePasse codePersoConfirmation;

  @NonNull
  public final LinearLayout conteneurAutorisationAppel;

  @NonNull
  public final LinearLayout conteneurAutorisationSms;

  @NonNull
  public final ScrollView scrollViewSaisieInfos;

  @NonNull
  public final SwitchButton switchAutorisationSmsTel;

  @NonNull
  public final SwitchButton switchAutorisationVoixTel;

  @NonNull
  public final SwitchButton switchMail;

  @NonNull
  public final TextView titreCodePerso;

  @NonNull
  public final TextView titreMail;

  @NonNull
  public final TextView titreTel;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FinalisationCompteFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout blocCodePerso, @NonNull RelativeLayout blocMail,
      @NonNull RelativeLayout blocTel, @NonNull LinearLayout blocsSaisie,
      @NonNull Button btnValider, @NonNull ChampSaisieMail champMail,
      @NonNull ChampSaisieMail champMailConfirmation, @NonNull ChampSaisieTelephone champTelFixe,
      @NonNull ChampSaisieTelephone champTelPortable, @NonNull ChampSaisieMotDePasse codePerso,
      @NonNull ChampSaisieMotDePasse codePersoConfirmation,
      @NonNull LinearLayout conteneurAutorisationAppel,
      @NonNull LinearLayout conteneurAutorisationSms, @NonNull ScrollView scrollViewSaisieInfos,
      @NonNull SwitchButton switchAutorisationSmsTel,
      @NonNull SwitchButton switchAutorisationVoixTel, @NonNull SwitchButton switchMail,
      @NonNull TextView titreCodePerso, @NonNull TextView titreMail, @NonNull TextView titreTel) {
    this.rootView = rootView;
    this.blocCodePerso = blocCodePerso;
    this.blocMail = blocMail;
    this.blocTel = blocTel;
    this.blocsSaisie = blocsSaisie;
    this.btnValider = btnValider;
    this.champMail = champMail;
    this.champMailConfirmation = champMailConfirmation;
    this.champTelFixe = champTelFixe;
    this.champTelPortable = champTelPortable;
    this.codePerso = codePerso;
    this.codePersoConfirmation = codePersoConfirmation;
    this.conteneurAutorisationAppel = conteneurAutorisationAppel;
    this.conteneurAutorisationSms = conteneurAutorisationSms;
    this.scrollViewSaisieInfos = scrollViewSaisieInfos;
    this.switchAutorisationSmsTel = switchAutorisationSmsTel;
    this.switchAutorisationVoixTel = switchAutorisationVoixTel;
    this.switchMail = switchMail;
    this.titreCodePerso = titreCodePerso;
    this.titreMail = titreMail;
    this.titreTel = titreTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalisationCompteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalisationCompteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets LayoutInflater derive the root's layout parameters
    // from the parent without adding it. The explicit addView then attaches only on request, which
    // is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.finalisation_compte_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalisationCompteFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order written and each sets id first, so a break leaves id on the
    // view that failed. Example: if switchMail and titre_tel are both absent, the first sixteen
    // lookups pass and the seventeenth breaks. titre_tel is never checked, and the message names
    // switchMail.
    missingId: {
      id = R.id.bloc_code_perso;
      // findChildViewById searches the root's descendants, not only its direct children, so these
      // blocks can be nested at any depth of the tree.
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

      // Resource ids keep the exact names used in the layout, so btnValider,
      // scrollView_saisie_infos and switchMail differ in style from the rest. Renaming one in the
      // layout changes the R.id field that must be used here.
      id = R.id.btnValider;
      Button btnValider = ViewBindings.findChildViewById(rootView, id);
      if (btnValider == null) {
        break missingId;
      }

      id = R.id.champ_mail;
      ChampSaisieMail champMail = ViewBindings.findChildViewById(rootView, id);
      if (champMail == null) {
        break missingId;
      }

      id = R.id.champ_mail_confirmation;
      ChampSaisieMail champMailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (champMailConfirmation == null) {
        break missingId;
      }

      id = R.id.champ_tel_fixe;
      ChampSaisieTelephone champTelFixe = ViewBindings.findChildViewById(rootView, id);
      if (champTelFixe == null) {
        break missingId;
      }

      id = R.id.champ_tel_portable;
      ChampSaisieTelephone champTelPortable = ViewBindings.findChildViewById(rootView, id);
      if (champTelPortable == null) {
        break missingId;
      }

      id = R.id.code_perso;
      ChampSaisieMotDePasse codePerso = ViewBindings.findChildViewById(rootView, id);
      if (codePerso == null) {
        break missingId;
      }

      id = R.id.code_perso_confirmation;
      ChampSaisieMotDePasse codePersoConfirmation = ViewBindings.findChildViewById(rootView, id);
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

      // switchMail is the seventeenth lookup. A failure from here on means all earlier views,
      // including both authorisation switches, were found.
      id = R.id.switchMail;
      SwitchButton switchMail = ViewBindings.findChildViewById(rootView, id);
      if (switchMail == null) {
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

      // Reached only after all twenty lookups succeed. The argument order must match the
      // constructor parameters, and a root that is not a RelativeLayout fails the cast here with a
      // ClassCastException.
      return new FinalisationCompteFragmentLayoutBinding((RelativeLayout) rootView, blocCodePerso,
          blocMail, blocTel, blocsSaisie, btnValider, champMail, champMailConfirmation,
          champTelFixe, champTelPortable, codePerso, codePersoConfirmation,
          conteneurAutorisationAppel, conteneurAutorisationSms, scrollViewSaisieInfos,
          switchAutorisationSmsTel, switchAutorisationVoixTel, switchMail, titreCodePerso, titreMail,
          titreTel);
    }
    // getResourceName converts the numeric id into its package:type/name form so the message names
    // the view. The NullPointerException then keeps bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
