/*
 * Runs the last page of a multi-page account-finalisation flow, where the user enters an optional
 * landline and mobile number and sets two consent switches that apply to both. Each keystroke in
 * either number field rewrites the text into two-digit groups. On continue, isValid checks the
 * numbers and switches, then the answers gathered by the host
 * FinaliserCompteViewPagerIndicatorActivity go out through ServiceCnam.finalisationCompte, with
 * webHandler receiving the reply. An "OK" reply triggers a second request carrying the phone data
 * through the same handler, and its success writes the numbers into LoginActivity.etatCivilTO
 * before a closing dialog that passes AmeliActivity. isValid must run before the request, as it
 * fills the number strings the handler later reads.
 */
package fr.ixneria.it.fragment.finalisation;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.ixneria.it.TO.CourrielTO;
import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.InfosCreationCompteTO;
import fr.ixneria.it.TO.TelephoneTO;
import fr.ixneria.it.activity.AmeliActivity;
import fr.ixneria.it.activity.FinaliserCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment page whose onCreateView casts the host activity to
 * FinaliserCompteViewPagerIndicatorActivity, so attaching it to any other activity ends in a
 * ClassCastException.
 */
public class FinalisationCompteEtape5Activity extends Fragment {

    public EditText telephoneFixe;
    public EditText telephonePortable;
    public SwitchButton switchBtnSms;
    public SwitchButton switchBtnContacter;
    public Button btnContinuer;
    public Button btnRetour;
    public ImageButton btnAide;
    /**
     * Space-free copies of the two fields, set by isValid and read later by webHandler when
     * building both the request and the local TelephoneTO objects; they stay null until isValid
     * has run.
     */
    public String telephoneFixeString;
    public String telephonePortableString;
    LayoutInflater _inflater;
    private RelativeLayout relativeLayout;
    private RelativeLayout block_layout;
    /**
     * Host activity cached in onCreateView; it holds the values entered on earlier pages and is
     * passed to ServiceCnam and to every alert dialog.
     */
    private FinaliserCompteViewPagerIndicatorActivity finaliserCompteViewPagerIndicatorActivity;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds this fragment. Codes 18 and 22 test the shared LoginActivity.codeLibelleTO
     * result, while 100, 110 and 120 hide the overlay and show the service-unavailable alert.
     */
    private Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 18:
                    // On "OK" the phone data is sent as a second request; any other code hides the
                    // host's progress bar and shows the service-unavailable alert instead.
                    if (LoginActivity.codeLibelleTO.getCode().equals("OK")) {
                        //SI TOUT s'est bien passé on va effectue l'envoi
                        // des numeros de tel fixe et mobile
                        // Et en memes temps des parametrages
                        // (Autorisation d'envoi de SMS et sur le téléphone portable)

                        //on cree les elements du fixe et du mobile
                        DemandeModificationElementTO elementFixeNumero = new DemandeModificationElementTO();
                        // The same two switch states are copied into both the landline and the
                        // mobile elements, so one SMS choice and one voice choice cover both
                        // numbers; an empty number is still sent, as an empty string, with its
                        // flags.
                        elementFixeNumero.setType(getString(R.string.type_telephone_fixe_info_numero));
                        elementFixeNumero.setValeur(telephoneFixeString);

                        DemandeModificationElementTO elementFixeSMS = new DemandeModificationElementTO();
                        elementFixeSMS.setType(getString(R.string.type_telephone_fixe_info_autorisation_sms));
                        elementFixeSMS.setValeur(String.valueOf(switchBtnSms.getItemSelected()));

                        DemandeModificationElementTO elementFixeVoix = new DemandeModificationElementTO();
                        elementFixeVoix.setType(getString(R.string.type_telephone_fixe_info_autorisation_voix));
                        elementFixeVoix.setValeur(String.valueOf(switchBtnContacter.getItemSelected()));

                        DemandeModificationElementTO elementPortableNumero = new DemandeModificationElementTO();
                        elementPortableNumero.setType(getString(R.string.type_telephone_portable_info_numero));
                        elementPortableNumero.setValeur(telephonePortableString);

                        DemandeModificationElementTO elementPortableSMS = new DemandeModificationElementTO();
                        elementPortableSMS.setType(getString(R.string.type_telephone_portable_info_autorisation_sms));
                        elementPortableSMS.setValeur(String.valueOf(switchBtnSms.getItemSelected()));

                        DemandeModificationElementTO elementPortableVoix = new DemandeModificationElementTO();
                        elementPortableVoix.setType(getString(R.string.type_telephone_portable_info_autorisation_voix));
                        elementPortableVoix.setValeur(String.valueOf(switchBtnContacter.getItemSelected()));

                        // Array order is landline number, SMS, voice, then mobile number, SMS,
                        // voice.
                        DemandeModificationElementTO[] table = new DemandeModificationElementTO[]{elementFixeNumero, elementFixeSMS, elementFixeVoix, elementPortableNumero, elementPortableSMS, elementPortableVoix};

                        //creer la demande globale
                        DemandeModificationTO demandeModification = new DemandeModificationTO();
                        demandeModification.setType(getString(R.string.enum_telephone));
                        demandeModification.setElements(table);

                        //mise a jour locale de l'adresse courriel saisie
                        CourrielTO ctmp = LoginActivity.etatCivilTO.getCourriel();
                        // Before the phone request goes out, the address typed on an earlier page
                        // is written into the CourrielTO held by LoginActivity.etatCivilTO, so the
                        // cached civil-status data already carries the new e-mail.
                        ctmp.setAdresseCourriel(finaliserCompteViewPagerIndicatorActivity.getAdresseMail());
                        LoginActivity.etatCivilTO.setCourriel(ctmp);

                        // Reuses webHandler, so the reply to this request comes back into the same
                        // switch.
                        ServiceCnam.modificationInformations(true, demandeModification, finaliserCompteViewPagerIndicatorActivity, webHandler);

                    } else {
                        finaliserCompteViewPagerIndicatorActivity.hideProgressBar();
                        UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    }
                    break;
                case 22:
                    // The overlay is hidden on 22, 100, 110 and 120, but not on 18, where a
                    // further request follows.
                    block_layout.setVisibility(View.GONE);
                    // The cached telephone data is replaced only on "OK"; on any other code it is
                    // left as it was.
                    if (LoginActivity.codeLibelleTO.getCode().equals("OK")) {
                        //On creer les tels pour les ajouter a local LoginActivity
                        TelephoneTO fixe = new TelephoneTO();
                        fixe.setNumero(telephoneFixeString);
                        fixe.setAutorisationSMS(switchBtnSms.getItemSelected());
                        fixe.setAutorisationVoix(switchBtnContacter.getItemSelected());

                        TelephoneTO portable = new TelephoneTO();
                        portable.setNumero(telephonePortableString);
                        portable.setAutorisationSMS(switchBtnSms.getItemSelected());
                        portable.setAutorisationVoix(switchBtnContacter.getItemSelected());

                        LoginActivity.etatCivilTO.setTelephoneFixe(fixe);
                        LoginActivity.etatCivilTO.setTelephonePortable(portable);

                        // TOUT s'est bien passé on va afficher un message d'info disant que ses infos ont bien été mis a jour
                        UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_finalisation_compte), getString(R.string.finalisation_compte_terminer), AmeliActivity.class);

                    } else {
                        UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    }
                    break;
                case 100:
                    block_layout.setVisibility(View.GONE);
                    UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                // 110 and 120 share one branch, and its effect matches that of 100.
                case 110:
                case 120:
                    block_layout.setVisibility(View.GONE);
                    UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
                default:
                    break;
            }

            // The base handleMessage still runs after every code, including unlisted ones that the
            // default branch ignores.
            super.handleMessage(msg);
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        _inflater = inflater;

        // getActivity() is cast without a check, so every later use of the host depends on this
        // cast.
        finaliserCompteViewPagerIndicatorActivity = (FinaliserCompteViewPagerIndicatorActivity) getActivity();

        // Inflated with attachToRoot false; the view is returned at the end and attached by the
        // fragment machinery.
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.finaliser_compte_e5, container, false);

        block_layout = (RelativeLayout) relativeLayout.findViewById(R.id.block_layout);

        telephoneFixe = (EditText) relativeLayout.findViewById(R.id.finaliser_compte_e5_telephone_fixe);

        //formatage du test pour le telephone
        telephoneFixe.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Rebuilds the whole field on every change: read the current text, drop spaces,
                // regroup, write it back.
                String current = telephoneFixe.getText().toString();

                // The listener is removed before setText and added back after, because setText
                // would otherwise call onTextChanged again and recurse without end.
                telephoneFixe.removeTextChangedListener(this);

                current = current.replaceAll(" ", "");
                String nouveau = formatteNumero(current);
                telephoneFixe.setText(nouveau);
                // The caret is forced to the end after each rewrite, so an edit in the middle of a
                // number moves it to the end.
                telephoneFixe.setSelection(nouveau.length());
                telephoneFixe.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });

        telephonePortable = (EditText) relativeLayout.findViewById(R.id.finaliser_compte_e5_telephone_portable);

        // Same formatting watcher as the landline field, bound to the mobile field.
        telephonePortable.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String current = telephonePortable.getText().toString();

                telephonePortable.removeTextChangedListener(this);

                current = current.replaceAll(" ", "");
                String nouveau = formatteNumero(current);
                telephonePortable.setText(nouveau);
                telephonePortable.setSelection(nouveau.length());
                telephonePortable.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });

        switchBtnSms = (SwitchButton) relativeLayout.findViewById(R.id.finaliser_compte_e5_autoriser_sms);
        switchBtnContacter = (SwitchButton) relativeLayout.findViewById(R.id.finaliser_compte_e5_autoriser_contacter);

        btnContinuer = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e5_btn_valider);
        btnContinuer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is sent when isValid returns false; isValid has already shown the
                // matching alert.
                if(isValid()){
                    //rendre le layout client
                     block_layout.setOnClickListener(null);

                    //ENVOI DES INFORMATIONS

                    //on recupere les valeurs saisies aux etapes precedentes
                    InfosCreationCompteTO infosCreationCompteTO = new InfosCreationCompteTO();
                    // The request combines the consents, e-mail, password and secret question
                    // chosen on earlier pages, all read back from the host; the phone numbers are
                    // not part of it and go in the second request.
                    infosCreationCompteTO.setAccepterConditionsUtilisation(finaliserCompteViewPagerIndicatorActivity.isAccepterConditionsUtilisation());
                    infosCreationCompteTO.setAccepterEnvoiInformations(finaliserCompteViewPagerIndicatorActivity.isAccepterEnvoiInformations());
                    infosCreationCompteTO.setAdresseMail(finaliserCompteViewPagerIndicatorActivity.getAdresseMail());
                    infosCreationCompteTO.setMotDePasseLong(finaliserCompteViewPagerIndicatorActivity.getMotDePasseLong());
                    //a partir de la position dans le tableau par rapport au libelle on recupère le code
                    String codeQuestion = (String) UtilsMetier.getQuestionSecreteCode(LoginActivity.infoParametrageTO).get(finaliserCompteViewPagerIndicatorActivity.getQuestionSecrete());
                    // The host's getQuestionSecrete() value is the key passed to get on the
                    // collection built from LoginActivity.infoParametrageTO, and the result, cast
                    // to String, is the code stored here rather than the label shown to the user.
                    infosCreationCompteTO.setQuestionSecrete(codeQuestion);
                    infosCreationCompteTO.setQuestionSecreteReponse(finaliserCompteViewPagerIndicatorActivity.getQuestionSecreteReponse());

                    //l'appel web
                    ServiceCnam.finalisationCompte(false, finaliserCompteViewPagerIndicatorActivity, webHandler,infosCreationCompteTO);

                }
            }
        });


        btnRetour = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e5_btn_retour);
        btnRetour.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes back one page without validating or keeping what was typed here in the
                // host.
                finaliserCompteViewPagerIndicatorActivity.goPreviousEtape();
            }
        });
        return relativeLayout;
    }

    /**
     * Returns true when both numbers are empty, or when each non-empty number passes its check and
     * both switches have a selection. Each failure shows one alert and returns false at once, so
     * at most one message appears per click.
     */
    public boolean isValid() {
        boolean valid = false;
        // Strips the spaces added by the formatter, e.g. "01 23 45 67 89" becomes "0123456789",
        // and keeps the results in fields for webHandler.
        telephoneFixeString = telephoneFixe.getText().toString().replaceAll(" ", "");
        telephonePortableString = telephonePortable.getText().toString().replaceAll(" ", "");

        //on verifie si un numero existe dans ce cas
        Boolean isNumeroPresent = false;
        String texteErreur;

        Resources res = getResources();

        //si les fixes et port sont non nulles
        if (telephoneFixeString != null && telephoneFixeString.length() > 0 && (telephonePortableString != null || telephonePortableString.length() > 0)) {
            // When a landline is entered and neither number passes its check, the combined format
            // message is shown before the single-number checks below.
            isNumeroPresent = true;

            //si aucun des 2 n'est correct ENVOYER UN MESSAGE D'ERR
            if (!Utils.isFixeValide(telephoneFixeString) && !Utils.isPortableValide(telephonePortableString)) {
                texteErreur = res.getString(R.string.form_telephone_format_telephone_non_valide);
                UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
                return valid;
            }
        }

        //si les fixes non null
        if (telephoneFixeString != null && telephoneFixeString.length() > 0) {
            isNumeroPresent = true;
            //et invalide ENVOYER UN MESSAGE D'ERR
            if (!Utils.isFixeValide(telephoneFixeString)) {
                texteErreur = res.getString(R.string.form_telephone_format_fixe_non_valide);
                UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
                return valid;
            }
        }

        //si les portables sont non nulles
        if (telephonePortableString != null && telephonePortableString.length() > 0) {
            isNumeroPresent = true;

            //et invalide ENVOYER UN MESSAGE D'ERR
            if (!Utils.isPortableValide(telephonePortableString)) {
                texteErreur = res.getString(R.string.form_telephone_format_portable_non_valide);
                UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
                return valid;
            }
        }

        //si un des numeros existent
        if (isNumeroPresent) {
            // The switches are required only once at least one number is entered; if either
            // reports no selection, the consent alert is shown and false is returned.
            if (switchBtnSms.isNothingButtonSelected() || switchBtnContacter.isNothingButtonSelected()) {
                texteErreur = res.getString(R.string.form_telephone_autorisation_non_renseigne);
                UtilsMetier.afficheAlertDialogOK(finaliserCompteViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), texteErreur, null);
            } else
                valid = true;
        } else
            valid = true;

        return valid;
    }

    /**
     * True only for 8 to 13 ASCII digits, e.g. "0123456789" (10 digits) matches while "0123456"
     * (7) or "01 23" fail; toUpperCase leaves digits unchanged, and the pattern is compiled on
     * every call.
     */
    public boolean isChiffreOnly(String code) {
        Pattern pattern = Pattern.compile("^[0-9]{8,13}$");
        Matcher matcher = pattern.matcher(code.toUpperCase());
        return matcher.matches();
    }

    /**
     * Inserts a space before the characters at indices 2, 4, 6 and 8, so "0123456789" becomes "01
     * 23 45 67 89"; later characters get no more spaces, so "012345678901" becomes "01 23 45 67
     * 8901", and an empty string yields an empty string.
     */
    public String formatteNumero(String tel) {
        // Spaces are removed again here, so the result is the same whether or not the caller
        // already stripped them.
        String num = tel.replaceAll(" ", "");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < num.length(); i++) {
            // Only spaces are dropped; any other character, digit or not, is kept and counted in
            // the grouping.
            if (i == 2 || i == 4 || i == 6 || i == 8)
                sb.append(" ").append(num.charAt(i));
            else
                sb.append(num.charAt(i));

        }
        return sb.toString();
    }
}
