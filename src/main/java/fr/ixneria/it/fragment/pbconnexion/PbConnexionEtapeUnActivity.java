/*
 * Runs the first step of a login-problem flow as a fragment: the user enters a social security
 * number and a birth date, and the Continue button checks both, copies them into the static
 * LoginActivity.identificationTO and calls ServiceCnam.verifierUtilisateur with webHandler.
 * webHandler then reads the static LoginActivity.infoStatutConnexionTO and either shows an error
 * dialog, reveals the birth-date block, or moves the host
 * ProblemeConnexionViewPagerIndicatorActivity to a later step. The birth date is chosen only
 * through a picker dialog, and updateDateNaissance accepts it only between 130 years ago and
 * today. onCreateView must run first, because it fills the ViewHolder and the static view fields
 * that every other method and listener reads.
 */
package fr.ixneria.it.fragment.pbconnexion;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.ixneria.it.TO.DateNaissance;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ProblemeConnexionViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.CustomDatePicker;
import fr.ixneria.it.widget.InfoBulle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Classe d'identification de l'utilisateur
 */
@SuppressLint("HandlerLeak")
public class PbConnexionEtapeUnActivity extends Fragment {
	/**
	 * format date unifié
	 */
    private final static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",
            Locale.FRANCE);

    /**
     * Taken from the inflater in onCreateView; the info bubble is built from its application
     * context.
     */
    private Context context;
    /**
     * layout de Problem de connexion
     */
    private RelativeLayout layoutPbConnexion;
    /**
     * gestionnaire de date de naissance
     */
    private static RelativeLayout dateNaissanceLayout;
    /**
     * calendrie de date de naissance
     */
    private static Calendar cDateNaissance;
    /**
     * Picker de date de naissance
     */
    private static CustomDatePicker cdpDateNaissance;
    /**
     * layout du fragment
     */
    private RelativeLayout relativeLayout;
    /**
     * le wrapper de formulaire d'indentification
     */
    private ViewHolder formulaire = new ViewHolder();
    /**
     * identification si l'utilisateur est DNA
     */
    private boolean dna; // utilisateur avec un numéro de dossier DNA.
    /**
     * viewpager de problème de connexion
     */
    private ProblemeConnexionViewPagerIndicatorActivity problemeConnexionViewPagerIndicatorActivity;
	/**
	 * code erreur Obligatoire
	 */
    private static final int OBLIGATOIRE = 0;
	/**
	 * code erreur numéro incorrect
	 */
    private static final int INCORRECT = 1;

    /**
     * On créé la vue associée au fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be this viewpager activity: the cast throws ClassCastException otherwise,
        // and the reference is used to store the typed number, show dialogs and change steps.
        problemeConnexionViewPagerIndicatorActivity =
                (ProblemeConnexionViewPagerIndicatorActivity) getActivity();
        this.context = inflater.getContext();
        // Reset on every view creation, so the Continue button sends the number together with the
        // birth date unless dna is later set to false.
        dna = true;
        // attachToRoot is false because the fragment returns the view and its container attaches
        // it.
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.probleme_connexion_e1,
                container, false);

        layoutPbConnexion = (RelativeLayout) relativeLayout.findViewById(R.id.probleme_connexion_layout);
        formulaire.numeroSecuriteSociale = (EditText) relativeLayout
                .findViewById(R.id.numsecu);
        // Plain text input lets the user type spaces; the Continue button strips every space
        // before storing the number.
        formulaire.numeroSecuriteSociale.setInputType(InputType.TYPE_CLASS_TEXT);
        formulaire.btnAide = (ImageButton) relativeLayout.findViewById(R.id.btAide);
        dateNaissanceLayout = (RelativeLayout) relativeLayout
                .findViewById(R.id.datenaissanceLayout);
        formulaire.dateNaissance = (EditText) relativeLayout.findViewById(R.id.datenaissance);
        formulaire.btnContinuer = (Button) relativeLayout.findViewById(R.id.btContinuer);
        formulaire.infoBulle = (ImageView) relativeLayout.findViewById(R.id.infoBulle);
        // Shown from the start, matching dna being true.
        dateNaissanceLayout.setVisibility(View.VISIBLE);
        formulaire.infoBulle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new bubble is built on each tap and shown anchored to the tapped icon.
                InfoBulle infoBulle = new InfoBulle(context.getApplicationContext(), getString(R.string.pb_connexion_etape1_infobulle));
                infoBulle.show(v);
            }
        });

        // Only afterTextChanged does work: each edit, including clearForm's setText(""), pushes
        // the whole current text to the host activity, so later steps read the latest value from
        // there.
        formulaire.numeroSecuriteSociale.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                problemeConnexionViewPagerIndicatorActivity.setNumeroSecuriteSociale(s.toString());
            }
        });


        // Static and reset to the current time each time the view is created, so the first picker
        // opens on today until a date is accepted.
        cDateNaissance = Calendar.getInstance();
        // Opens the picker when the field gains focus; the click listener below covers taps made
        // while the field already has focus, when no focus change happens.
        formulaire.dateNaissance.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDateDialog(cDateNaissance);
                }
            }
        });
        // Hides the soft keyboard on every touch; returning false lets the touch go on to the
        // usual focus and click handling.
        formulaire.dateNaissance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager keyboard = (InputMethodManager)
                        getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(formulaire.dateNaissance.getWindowToken(), 0);
                return false;
            }
        });
        formulaire.dateNaissance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDateDialog(cDateNaissance);
            }
        });
        // Called after every view lookup above because they install listeners on those views;
        // clearForm empties the number, which through the watcher also sends an empty string to
        // the host.
        initBoutonContinuer();
        initBoutonAide();
        clearForm();
        return relativeLayout;
    }

    /**
     * methode qui initialise un DatePicker
     *
     * @param aDate Calendar
     */
    private void showDateDialog(Calendar aDate) {
        // Hides the keyboard, then builds a fresh dialog on each call; it is reached from focus,
        // click, and from updateDateNaissance when a date is rejected.
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(formulaire.dateNaissance.getWindowToken(), 0);

        AlertDialog dialogDateDebut = initDateNaissancePicker(aDate);
        dialogDateDebut.show();
    }

    /**
     * methode qui initialise un alert dialog a partir d'un date picker
     *
     * @param date Calendar
     * @return AlertDialog
     */
    private AlertDialog initDateNaissancePicker(Calendar date) {

        // Inflated with no parent because the layout becomes the dialog's content view.
        RelativeLayout relativeLayoutDate = (RelativeLayout) getActivity()
                .getLayoutInflater().inflate(R.layout.date_picker, null);

        // Kept in the static field so the dialog's confirm button reads the picker of the most
        // recently built dialog.
        cdpDateNaissance = (CustomDatePicker) relativeLayoutDate
                .findViewById(R.id.customDatePicker);

        // Blocking descendant focus keeps the picker's inner fields from taking focus and opening
        // the keyboard, so the date is changed only through the picker controls.
        cdpDateNaissance.setDescendantFocusability(
                DatePicker.FOCUS_BLOCK_DESCENDANTS);


        // The selectable range runs from the bound returned by Utils.getDateMilleNeufCentAns for
        // the current time up to the current time; each change is passed back to the custom
        // picker's updateDatePicker.
        cdpDateNaissance.init(date,
                Utils.getDateMilleNeufCentAns(
                        Utils.getCurrentTime()),
                Utils.getCurrentTime(),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view,
                                              int year, int monthOfYear,
                                              int dayOfMonth) {
                        CustomDatePicker v = (CustomDatePicker) view;
                        v.updateDatePicker(year, monthOfYear, dayOfMonth);
                    }
                });
        // Moves the picker to the given calendar; Calendar.MONTH is zero-based, which is also what
        // DatePicker.updateDate expects.
        cdpDateNaissance.updateDate(date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));


        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(relativeLayoutDate);
        dialog.setTitle(getString(R.string.datenaissance_txt));

        // setButton sets the confirming button, which sends the picker's date to
        // updateDateNaissance; if that date is rejected, a new picker opens before this one is
        // dismissed.
        dialog.setButton(getString(R.string.definir),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set the new date
                        updateDateNaissance(cdpDateNaissance.getDate());
                        dialog.dismiss();
                    }

                });
        // setButton2 sets the closing button, which only dismisses and leaves the field and
        // cDateNaissance unchanged.
        dialog.setButton2(getString(R.string.fermer),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
        return dialog;
    }

    /**
     * Mise a jour de la date de naissance : refuse une date future ou de plus de 130 ans
     * et rouvre alors le sélecteur de date.
     *
     * @param date
     */
    public void updateDateNaissance(Calendar date) {
        // Both bounds are rebuilt from today's year, month and day only, so their time of day is
        // midnight and any clock time is dropped.
        Calendar c = Calendar.getInstance();
        Calendar dateMax = new GregorianCalendar(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Calendar dateMin = new GregorianCalendar(c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // In year Y the earliest accepted date is the same day and month in year Y minus 130.
        dateMin.add(Calendar.YEAR, -130);

        // A rejected date shows a toast and reopens the picker on that same date, so the user
        // corrects it from there; cDateNaissance and the text field keep their previous values.
        if (Utils.apres(date, dateMax)) {
            Toast.makeText(getActivity(),
                    R.string.erreur_date_naissance_futur,
                    Toast.LENGTH_SHORT).show();
            showDateDialog(date);
        } else if (Utils.avant(date, dateMin)) {
            Toast.makeText(getActivity(),
                    R.string.erreur_date_naissance_passe,
                    Toast.LENGTH_SHORT).show();
            showDateDialog(date);
        } else {
            // Only an accepted date is stored, which also makes the next picker open on it; the
            // field's error is cleared and the text is written in dd/MM/yyyy, the format
            // ParseJson.convertDateToJson later reads back.
            cDateNaissance = date;
            formulaire.dateNaissance.setError(null);
            formulaire.dateNaissance.setText(sdf.format(date.getTime()));
        }
    }


    /**
     * Methode qui va initialiser le comportement du bouton CONTINUER.
     */
    public void initBoutonContinuer() {
        // Installs the click logic for Continue; it uses the ViewHolder views, so it needs
        // onCreateView to have filled them.
        formulaire.btnContinuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the current activity to Utils before any Utils helper is called in this
                // handler.
                Utils.setContext(getActivity());
                // Outer test: at least one of the two fields must hold text, otherwise the
                // "mandatory input" alert is shown. The number is not trimmed but the date is, so
                // a number made only of spaces still counts as typed.
                if ((formulaire.numeroSecuriteSociale != null
                        && !"".equals(formulaire.numeroSecuriteSociale.getText().toString()))
                        || (formulaire.dateNaissance != null && !"".equals(formulaire.dateNaissance.getText()
                        .toString().trim()))) {
                    // Inner tests need both fields: a number without a date, or a date without a
                    // number, leads to the "incomplete input" alert instead.
                    if (formulaire.numeroSecuriteSociale.getText()
                            .toString() != null
                            && !"".equals(formulaire.numeroSecuriteSociale.getText().toString())) {
                        if (formulaire.dateNaissance != null && !"".equals(
                                formulaire.dateNaissance.getText().toString().trim())) {
                            if (!Utils.isValideNIR(formulaire.numeroSecuriteSociale,
                                    problemeConnexionViewPagerIndicatorActivity)) {

                                // Number-only path: the number is stored without spaces and the
                                // birth date is cleared to null before the server check.
                                if (!dna) { //numéro de sécurité sociale
                                    LoginActivity.identificationTO
                                            .setNumSecuriteSociale(formulaire.numeroSecuriteSociale
                                                    .getText().toString().replace(" ", ""));
                                    LoginActivity.identificationTO
                                            .setDateNaissance(null);

                                    ServiceCnam.verifierUtilisateur(
                                            getActivity().getApplicationContext(),
                                            webHandler);

                                } else { //numéro de sécurité sociale + date de naissance
                                    if (formulaire.dateNaissance
                                            .getText().toString() != null
                                            && !"".equals(
                                            formulaire.dateNaissance.getText()
                                                    .toString().trim())) {
                                        // Same number handling as the other path, then the
                                        // displayed dd/MM/yyyy date is converted with
                                        // ParseJson.convertDateToJson into a DateNaissance object
                                        // attached to the request.
                                        LoginActivity.identificationTO
                                                .setNumSecuriteSociale(formulaire.numeroSecuriteSociale
                                                        .getText().toString().replace(" ", ""));

                                        DateNaissance dateNaissance = new fr.ixneria.it.TO.DateNaissance();
                                        dateNaissance.setDateNaissance(ParseJson.convertDateToJson(formulaire.dateNaissance
                                                .getText().toString()));
                                        LoginActivity.identificationTO.setDateNaissance(dateNaissance);
                                        // Removes any click listener on the form layout before the
                                        // request is sent.
                                        layoutPbConnexion.setOnClickListener(null);
                                        // The call does not return a result here: the outcome
                                        // arrives later as a message on webHandler.
                                        ServiceCnam.verifierUtilisateur(
                                                getActivity().getApplicationContext(),
                                                webHandler);
                                    } else {
                                        UtilsMetier.afficheAlertDialogOK(
                                                problemeConnexionViewPagerIndicatorActivity,
                                                getString(R.string.titre_alert_erreur),
                                                getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
                                                null);
                                    }
                                }
                            }
                        } else {
                            UtilsMetier.afficheAlertDialogOK(
                                    problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
                                    null);
                        }
                    } else {
                        UtilsMetier.afficheAlertDialogOK(
                                problemeConnexionViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.pb_connexion_etape2_p2_saisie_incomplete),
                                null);
                    }
                } else {
                    UtilsMetier.afficheAlertDialogOK(
                            problemeConnexionViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.pb_connexion_etape2_p2_saisie_obligatoire),
                            null);
                }
            }
        });
    }


    /**
     * Built with no Looper argument, so it is bound to the thread that creates the fragment and
     * its handleMessage runs there, which is why it may touch views. As an anonymous inner class
     * it holds a reference to this fragment, which is what the HandlerLeak suppression covers.
     */
    private Handler webHandler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {

            // The form layout is hidden only when the flow moves on to the next step.
            try {
                // msg.what selects the case: 20 is the user-check answer, 100, 110, 120 and 130
                // all show the same service-unavailable alert, and 12 handles the secret question;
                // any other code does nothing.
                switch (msg.what) {
                    case 20:
                        /* on recupere l'etat de la connexion */
                        String etatConnexion = LoginActivity.infoStatutConnexionTO.getEtatConnexion();
                        // Each comparison calls equals on the literal, so a null state fails every
                        // test without throwing and no dialog is shown.
                        if ("CONFLIT_DE_CAISSE".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_conflit_caisse),
                                    null);
                        } else if ("DESACTIVE".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_desactive),
                                    null);
                        } else if ("ETAT_INCONNU".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_etat_inconnu),
                                    null);
                        } else if ("NIR_INCONNU_DNA".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_nir_inconnu_dna),
                                    null);
                        } else if ("NIR_INEXISTANT".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_nir_inexistant),
                                    null);
                        } else if ("RATTACHEMENT_EN_COURS".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_rattachement_en_cour),
                                    null);
                        } else if ("SORTI_DU_RG".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_sorti_du_rg),
                                    null);
                        } else if ("CPAM_HORS_REGIME".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_cpam_hors_regime),
                                    null);
                        } else if ("CPAM_NON_AUTORISEE".equals(etatConnexion)) {
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    getString(R.string.authentification_cpam_non_authorise),
                                    null);
                        } else if ("IDENTIFICATION_MULTIPLE".equals(etatConnexion)) {
                            // Asks for the birth date in addition to the number: dna becomes true,
                            // and the birth-date block is shown while growing vertically from zero
                            // to full height over 500 ms; a static flag of the second-step page is
                            // also set.
                            dna = true;
                            ScaleAnimation scale;
                            scale = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
                            scale.setDuration(500);
                            dateNaissanceLayout.setAnimation(scale);
                            dateNaissanceLayout.setVisibility(View.VISIBLE);
                            PbConnexionEtapeDeuxPageDeuxActivity.mailRenseigne = true;
                        } else if ("BLOQUE_TEMPORAIRE".equals(etatConnexion) ||
                                "BLOQUE_DEFINITIF".equals(etatConnexion) ||
                                "AUTORISATION_KO".equals(etatConnexion) ||
                                "AUTORISATION_OK".equals(etatConnexion) ||
                                "DEJA_BLOQUE".equals(etatConnexion) ||
                                "MAUVAIS_MOT_DE_PASSE".equals(etatConnexion)) {

                            // A rank of 0 in the status is sent on as 1, any other rank is copied
                            // as is; for example 0 becomes 1 and 3 stays 3.
                            if(LoginActivity.infoStatutConnexionTO.getRang()==0){
                                LoginActivity.identificationTO.setRang(1);

                            }else {
                                LoginActivity.identificationTO.setRang(LoginActivity.infoStatutConnexionTO.getRang());
                            }
                            // The birth date from the server is preferred; without one, and only
                            // when dna is true, the date typed in the form is converted and used.
                            if(LoginActivity.infoStatutConnexionTO.getDateNaissance()==null){
                                if(dna) {
                                    DateNaissance dNaiss = new DateNaissance();
                                    dNaiss.setDateNaissance(ParseJson.convertDateToJson(formulaire.dateNaissance.getText().toString()));
                                    LoginActivity.identificationTO.setDateNaissance(dNaiss);
                                }
                            }else{
                                LoginActivity.identificationTO.setDateNaissance(LoginActivity.infoStatutConnexionTO.getDateNaissance());
                            }
                            // Both conditions are needed to call infoParametrage, whose answer
                            // also comes back through this handler; otherwise the form is hidden
                            // and the host jumps straight ahead. A null contacts object would
                            // throw here and be caught below.
                            if (LoginActivity.infoStatutConnexionTO.getExisteQuestionSecrete()
                                    && LoginActivity.infoStatutConnexionTO.getInfosContacts().isCourrielValide()) {
                                ServiceCnam.infoParametrage(false,webHandler);
                            } else {
                                // activity suivante directe
                                layoutPbConnexion.setVisibility(View.GONE);
                                // goJumpNextEtape is used here, while code 12 uses goNextEtape;
                                // the previous-screen marker for the second step is then set to 0.
                                problemeConnexionViewPagerIndicatorActivity.goJumpNextEtape();
                                problemeConnexionViewPagerIndicatorActivity.setEcranPrecedentPourE2(0);
                            }
                        }
                        break;

                    // Codes 100 to 130 share one behaviour: a service-unavailable alert with no
                    // step change.
                    case 100:
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.service_indisponible), null);
                        break;
                    case 110:
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.service_indisponible), null);
                        break;
                    case 120:
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.service_indisponible), null);
                        break;
                    case 130:
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.service_indisponible), null);
                        break;
                    case 12:
                        // The question code from the status object is turned into its label,
                        // followed by a question mark, and written into the static TextView of the
                        // first page of step two; if that view does not exist yet, the exception
                        // is caught and logged.
                        String CodeQuestion = LoginActivity.infoStatutConnexionTO.getQuestionSecrete();
                        PbConnexionEtapeDeuxPageUnActivity.libelleQuestion
                                .setText(UtilsMetier.getLibelleQuestionSecrete(CodeQuestion)
                                        + "?");
                        // The form is hidden before moving on, so it is no longer visible once the
                        // flow leaves this step.
                        layoutPbConnexion.setVisibility(View.GONE);
                        problemeConnexionViewPagerIndicatorActivity.goNextEtape();
                        break;
                    // Any other code is ignored.
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception in a case, such as a null status object, is only logged, so the
                // screen stays where it was with no message to the user.
                Log.e("ERREUR", e.getMessage(), e);
            }
        }
    };

    /**
     * Methode qui va initialiser le comportement du bouton AIDE.
     */
    public void initBoutonAide() {
        // A new help dialog is built on each tap; its single neutral button cancels it.
        formulaire.btnAide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog =
                        new AlertDialog.Builder(
                                problemeConnexionViewPagerIndicatorActivity);
                dialog.setTitle(getString(R.string.help_numero_secu_titre));
                dialog.setMessage(getString(R.string.help_numero_secu_message));
                dialog.setNeutralButton(getString(R.string.fermer),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                dialog.show();

            }
        });
    }


    /**
     * Effacement du numéro de sécurité sociale du formulaire
     */
    public void clearForm() {
        // Empties only the number, and through the TextWatcher also clears the value held by the
        // host; the date field and cDateNaissance are left as they are.
        formulaire.numeroSecuriteSociale.setText("");
    }

    /**
     * récupère les views de la page
     *
     * @return le formulaire
     */
    public ViewHolder getFormulaire() {
        // Returns the same holder instance each time; its view fields are null until onCreateView
        // has run.
        return formulaire;
    }

    /**
     * Methode qui prend un code d'erreur vis à vis du Numero de sécurité sociale.
     * et donne une erreur associée
     *
     * @param typeErreur code erreur qui peut etre OBLIGATOIRE ou INCORRECT
     */
    public void hasErreurNumeroSecuriteSociale(int typeErreur) {
        // 0 (OBLIGATOIRE) marks the number as required and 1 (INCORRECT) as invalid, both through
        // the field's error indicator; any other value leaves the field unchanged.
        switch (typeErreur) {
            case OBLIGATOIRE:
                formulaire.numeroSecuriteSociale.setError(getString(R.string.nir_obligatoire));
                break;
            case INCORRECT:
                formulaire.numeroSecuriteSociale.setError(getString(R.string.nir_incorrect));
                break;
            default:
                break;
        }

    }

    /**
     * le wrapper de formulaire d'authentification
     */
    static class ViewHolder {
        /**
         * Public view references filled in onCreateView; the info icon here opens the InfoBulle
         * tooltip.
         */
        public ImageView infoBulle;
        /**
         * numero de sécurité sociale
         */
        public EditText numeroSecuriteSociale;
        /**
         * vers la date de naissance
         */
        public EditText dateNaissance;
        /**
         * bouton d'aide
         */
        public ImageButton btnAide;
        /**
         * bouton de continuation
         */
        public Button btnContinuer;

    }

}
