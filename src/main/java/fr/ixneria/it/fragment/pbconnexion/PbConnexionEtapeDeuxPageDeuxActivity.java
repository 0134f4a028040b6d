/*
 * Runs one page of a connection-problem wizard inside ProblemeConnexionViewPagerIndicatorActivity.
 * The page collects a name, a postal code and an optional birth date. The continue button checks
 * these inputs in a fixed order, builds an InfosDemandeCodeProvisoireTO and passes it to
 * ServiceCnam.demandeCodeProvisoire together with webHandler. webHandler then reads the shared
 * LoginActivity.demandeCodeResultTO and either shows an error alert or opens the confirmation
 * screen and finishes the host. The birth-date field opens a picker dialog, and the chosen date is
 * checked against today and 130 years back before it is written into the field. The back button
 * hands navigation to the host according to getEcranPrecedentPourE2.
 */
package fr.ixneria.it.fragment.pbconnexion;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import fr.ixneria.it.TO.DateNaissance;
import fr.ixneria.it.TO.InfosDemandeCodeProvisoireTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ProblemeConnexionConfirmationActivity;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class PbConnexionEtapeDeuxPageDeuxActivity extends Fragment {

    /**
     * Création du format d'affichage de la date.
     */
    private final static SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

    /**
     * Vue.
     */
    private LinearLayout linearLayout;

    /**
     * Attribut correspondant à la classe de gestion de l'attente
     */
    private RelativeLayout layoutPbConnexion;
    /**
     * Attribut de synchronisation des informations TO remplies avec les saisies
     */
    private ViewHolder formulaire = new ViewHolder();
    /**
     * Attributs de la date de naissance
     */
    private static CustomDatePicker cdpDateNaissance;
    /**
     * Calendar that seeds the picker dialog. onCreateView sets it to the current instant, and
     * updateDateNaissance replaces it with each accepted date, so the next opening starts on the
     * last valid choice. Being static, it is shared by every instance of this fragment.
     */
    private static Calendar cDateNaissance;
    /**
     * Chooses whether the continue handler validates and sends the typed birth date, or takes the
     * date from LoginActivity.identificationTO instead. onCreateView resets it to false each time
     * the view is created.
     */
    public boolean dateNaissancePresent;

    /**
     * Taken from the inflater and used for the info-bubble and for the Intent to the confirmation
     * screen.
     */
    private Context context;
    /**
     * Static flag read in onCreateView; when it is true, the birth-date field receives the date
     * held in LoginActivity.infoStatutConnexionTO.
     */
    public static boolean mailRenseigne = Boolean.FALSE;

    /**
     * Host activity, obtained by a cast from getActivity(). It receives every alert, the back
     * navigation and finish() on success. The fragment must be attached to this activity type, or
     * the cast throws ClassCastException.
     */
    private ProblemeConnexionViewPagerIndicatorActivity problemeConnexionViewPagerIndicatorActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.problemeConnexionViewPagerIndicatorActivity = (ProblemeConnexionViewPagerIndicatorActivity) this.getActivity();
        this.context = inflater.getContext();
        // attachToRoot is false because the fragment framework attaches the returned view itself;
        // attaching it here as well would add it twice.
        this.linearLayout = (LinearLayout) inflater.inflate(R.layout.probleme_connexion_e2_p2, container, false);
        // Wait overlay: it is made INVISIBLE just before the web request and set to GONE as soon
        // as webHandler receives any message.
        this.layoutPbConnexion = (RelativeLayout) linearLayout.findViewById(R.id.probleme_connexion_layout);
        this.formulaire.nom = (EditText) linearLayout.findViewById(R.id.nom);
        this.formulaire.dateNaissance = (EditText) linearLayout.findViewById(R.id.datenaissance);
        this.formulaire.codePostal = (EditText) linearLayout.findViewById(R.id.codepostal);
        this.formulaire.btnRetour = (Button) linearLayout.findViewById(R.id.btRetour);
        this.formulaire.btnContinuer = (Button) linearLayout.findViewById(R.id.btContinuer);
        this.formulaire.infoBulle = (ImageView) linearLayout.findViewById(R.id.infoBulle);


        this.dateNaissancePresent = false;
        //
        // Si le mail est renseigne, on pre-remplit la date de naissance
        if (mailRenseigne) {
            // The stored date is nested inside a DateNaissance object in JSON form, and
            // ParseJson.convertDateToNormal turns it into the text shown in the field.
            this.formulaire.dateNaissance.setText(ParseJson.convertDateToNormal(LoginActivity.infoStatutConnexionTO.getDateNaissance().getDateNaissance()));
        }

        // --- DateTime Picker
        this.cDateNaissance = Calendar.getInstance();
        // Both focus and click open the picker. An EditText takes focus on its first tap without
        // firing a click, so the focus listener covers that tap and the click listener covers
        // later taps while the field already has focus.
        this.formulaire.dateNaissance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showDateDialog(cDateNaissance);
                }
            }
        });
        // Hides the soft keyboard on every touch. Returning false leaves the event unconsumed, so
        // the EditText still gains focus and fires its click.
        this.formulaire.dateNaissance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getActivity() is non-null only while the fragment is attached, which holds while
                // its views receive touches.
                InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(formulaire.dateNaissance.getWindowToken(), 0);
                return false;
            }
        });
        this.formulaire.dateNaissance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(cDateNaissance);
            }
        });

        // The field starts hidden, so its listeners above act only if the field is made visible
        // again.
        this.formulaire.dateNaissance.setVisibility(View.GONE);


        this.formulaire.infoBulle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bubble text comes from a string resource, and show(v) anchors the bubble on
                // the tapped icon.
                InfoBulle infoBulle = new InfoBulle(context.getApplicationContext(), getString(R.string.pb_connexion_etape2_p2_infobulle));
                infoBulle.show(v);
            }
        });


        // Both init methods dereference the buttons in formulaire, so they must run after the
        // findViewById bindings above.
        this.initBoutonContinuer();
        this.initBoutonRetour();

        // On vide les champs du formulaire
        this.clearForm();

        return this.linearLayout;
    }

    /**
     * Initialisation du bouton de continuité. gestion des contrôles de saisie
     */
    public void initBoutonContinuer() {
        // The checks run in order and the first failure shows a single alert and sends nothing.
        // Example: name "Dupont" with code "7500" passes the emptiness checks, fails isCodePostal
        // and shows the incorrect-code alert.
        this.formulaire.btnContinuer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set to true before each error alert; the request is sent only from the innermost
                // branch, and only while it is still false.
                Boolean erreurs = false;

                // On recupere les informations saisient par l'utilisateur
                String nom = formulaire.nom.getText().toString();
                String dateNaissance = formulaire.dateNaissance.getText().toString();
                String codePostal = formulaire.codePostal.getText().toString();

                // On teste que les saisies ne soient pas vides
                if ((nom == null || nom.length() == 0) && (codePostal == null || codePostal.length() == 0)) {
                    // Case where both required fields are empty; the next branch handles the case
                    // where exactly one of them is empty.
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_saisie_obligatoire), null);

                    // Si tous les champs ne sont pas remplis alors message erreur
                } else if (nom == null || nom.length() == 0 || codePostal == null || codePostal.length() == 0) {
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_saisie_incomplete), null);

                } else {

                    // Le nom est obligatoire
                    if (nom == null || "".equals(nom.trim())) {
                        // Reached by a name made only of spaces: "   " has length 3 and passes the
                        // checks above, but trims to "".
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_nom_obligatoire), null);

                        // Si tout est correct, les erreurs sont effacees
                    } else {
                        formulaire.nom.setError(null);

                        // Si la date de naissance est presente
                        if (dateNaissancePresent) {
                            // Le champs est-il vide
                            if (dateNaissance == null || "".equals(dateNaissance.trim())) {
                                erreurs = true;
                                UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_datenaissance_obligatoire), null);
                                // Leaves the click handler at once, so the postal-code checks
                                // below cannot show a second alert.
                                return;
                                // Si tout est correct, les erreurs sont effacees
                            } else {
                                formulaire.dateNaissance.setError(null);
                            }
                        }

                        // Le champs est-il vide
                        if (codePostal == null || "".equals(codePostal.trim())) {
                            // As with the name, a code such as "  " passes the length check but is
                            // empty after trimming.
                            erreurs = true;
                            UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_codepostal_obligatoire), null);
                            // Si tout est correct, les erreurs sont effacees
                        } else {
                            formulaire.codePostal.setError(null);

                            // Verification que le code postal soit valide
                            if (!isCodePostal(codePostal)) {
                                // The untrimmed text is passed to isCodePostal, so " 75001" with a
                                // leading space fails the five-digit pattern even though it passed
                                // the trimmed emptiness check.
                                erreurs = true;
                                UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.pb_connexion_etape2_p2_codepostal_incorrect), null);
                            }

                            // Si tout est correct, les erreurs sont effacees
                            else {
                                formulaire.codePostal.setError(null);

                                // Si aucunes erreurs alors on passe à l'étape suivante
                                if (!erreurs) {
                                    // Initialisation du filtre pour n'avoir aucun clic sur l'écran
                                    layoutPbConnexion.setVisibility(View.INVISIBLE);
                                    // The overlay is hidden and its click listener removed before
                                    // the request; webHandler sets it to GONE when the reply
                                    // arrives.
                                    layoutPbConnexion.setOnClickListener(null);

                                    // Creation du TO avec les informations saisies
                                    InfosDemandeCodeProvisoireTO infosDemandeCodeProvisoire = new InfosDemandeCodeProvisoireTO();
                                    // The request type string comes from a resource and is sent as
                                    // is with the name and postal code.
                                    infosDemandeCodeProvisoire.setTypeDemande(getString(R.string.code_provisoire_perte_sans_question));
                                    infosDemandeCodeProvisoire.setNom(nom);
                                    infosDemandeCodeProvisoire.setCodePostal(codePostal);

                                    // Si la date de naissance est presente, on utilise celle saisie
                                    if (dateNaissancePresent) {
                                        DateNaissance dna = new DateNaissance();
                                        // The field holds dd/MM/yyyy text written by
                                        // updateDateNaissance, and ParseJson.convertDateToJson
                                        // turns it into the form stored in DateNaissance.
                                        dna.setDateNaissance(ParseJson.convertDateToJson(dateNaissance));
                                        infosDemandeCodeProvisoire.setDateNaissance(dna);
                                    }

                                    // Sinon on reprend la date de naissance de l'identification
                                    else {
                                        // LoginActivity.identificationTO must already be set by an
                                        // earlier step, or this line throws NullPointerException.
                                        // After this, the TO is sent with webHandler as the
                                        // callback, and the result arrives there.
                                        infosDemandeCodeProvisoire.setDateNaissance(LoginActivity.identificationTO.getDateNaissance());
                                    }

                                    // Appel de la demande de code provisoire
                                    ServiceCnam.demandeCodeProvisoire(false, getActivity(), infosDemandeCodeProvisoire, webHandler);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Verifie que le code postal soit bien un code postal valide (5 chiffres).
     */
    public boolean isCodePostal(String code) {
        // The ^ and $ anchors with matches() demand exactly five ASCII digits: "75001" gives true,
        // while "7500", "750011" and "75 001" give false. The caller passes only non-empty text;
        // null would throw at toUpperCase.
        Pattern p = Pattern.compile("^[0-9]{5}$");
        Matcher m = p.matcher(code.toUpperCase());
        return m.matches();
    }

    /**
     * Initialisation du bouton retour. La fenetre precedente n'etant pas toujours l'avant dernier écran de la navigation, on fait une gestion
     * dans la class du ViewPager
     */
    public void initBoutonRetour() {
        // The host decides what "back" means here, because this page can be reached from different
        // earlier pages.
        this.formulaire.btnRetour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On recupere le choix de l'ecran precedent
                switch (problemeConnexionViewPagerIndicatorActivity.getEcranPrecedentPourE2()) {
                    // Value 0, and any value not listed below, calls goJumpPreviousEtape.
                    case 0:
                        problemeConnexionViewPagerIndicatorActivity.goJumpPreviousEtape();
                        break;

                    case 1:
                        problemeConnexionViewPagerIndicatorActivity.goPreviousEtape();
                        break;

                    case 2:
                        // Value 2 moves the pager forward, even from the back button; the host
                        // keeps track of which page that is.
                        problemeConnexionViewPagerIndicatorActivity.goNextEtape();
                        break;

                    default:
                        problemeConnexionViewPagerIndicatorActivity.goJumpPreviousEtape();
                        break;
                }

            }
        });
    }

    /**
     * gestion des appels web pour cette étape. gestion des message d'erreur et de continuité vers l'étape suivante si aucune erreur.
     */
    private Handler webHandler = new Handler() {

        // The no-argument Handler constructor binds to the Looper of the thread that builds the
        // fragment, so handleMessage runs on that thread and can touch views. The overlay is
        // hidden first, for every message code, including codes not listed below.
        @Override
        public void handleMessage(Message msg) {

            // Retour à l'etat normal
            layoutPbConnexion.setVisibility(View.GONE);

            // Code 10 is answered by reading LoginActivity.demandeCodeResultTO. Codes 100, 110,
            // 120 and 130 each show the same unavailable-service alert. Any other code only hides
            // the overlay.
            switch (msg.what) {

                // Demande de code
                case 10:
                    // Etat civil incorrect
                    if (LoginActivity.demandeCodeResultTO.getRetour().equals("ETAT_CIVIL_KO")) {
                        // The return string is compared with three known values in turn; any other
                        // value falls through to the final branch, which opens the confirmation
                        // screen.
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_etat_civil_ko), null);
                    }
                    // Question secrete incorrecte
                    else if (LoginActivity.demandeCodeResultTO.getRetour().equals("QUESTION_SECRETE_KO")) {
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_question_secrete_ko), null);
                    }
                    // Demande deja en cours
                    else if (LoginActivity.demandeCodeResultTO.getRetour().equals("EXISTE_DEMANDE_EN_COURS")) {
                        // Only this alert passes LoginActivity.class to afficheAlertDialogOK,
                        // where the others pass null.
                        UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.code_existe_demande_en_cours), LoginActivity.class);
                    }
                    // Envoi reussi
                    else {

                        // The Intent is built from the application context.
                        // FLAG_ACTIVITY_CLEAR_TOP clears any activities stacked above an existing
                        // confirmation instance, and the boolean extra tells that screen which
                        // page started it.
                        Intent intent = new Intent(context.getApplicationContext(), ProblemeConnexionConfirmationActivity.class);
                        // Appel de l'écran en empéchant le retour.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // On indique a l'ecran de confirmation que l'on vient de cette page.
                        intent.putExtra("fromEtape2Bis", Boolean.TRUE);
                        startActivity(intent);
                        // Finishing the host after startActivity removes the wizard from the back
                        // stack, so Back from the confirmation screen does not return to this
                        // form.
                        problemeConnexionViewPagerIndicatorActivity.finish();
                    }
                    break;

                case 100:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;

                case 110:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;

                case 120:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;

                case 130:
                    UtilsMetier.afficheAlertDialogOK(problemeConnexionViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur), getString(R.string.service_indisponible), null);
                    break;
            }
        }
    };

    /**
     * Interface de centralisation des evenements de la dateNaissance.
     */
    public interface DateNaissanceListener {
        /**
         * Callback contract that carries a chosen birth date as a Calendar.
         */
        public void onSetDateNaissanceClicked(Calendar date);
    }

    /**
     * Vidage des champs d'informations.
     */
    public void clearForm() {
        // Empties all three inputs; onCreateView calls it as its last step before returning the
        // layout.
        this.formulaire.nom.setText("");
        this.formulaire.dateNaissance.setText("");
        this.formulaire.codePostal.setText("");
    }

    /**
     * Creation du tableau de synchronisation
     */
    static class ViewHolder {
        /**
         * Plain holder for the page's widgets. As a static nested class it keeps no reference to
         * the fragment.
         */
        EditText nom;
        EditText dateNaissance;
        Button btnContinuer;
        Button btnRetour;
        EditText codePostal;
        public Calendar cDateNaissance;
        ImageView infoBulle;
    }

    /**
     * Affiche le dialogue de sélection de date.
     */
    private void showDateDialog(Calendar aDate) {

        // On cache le clavier
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before the dialog appears so the keyboard does not cover the picker.
        keyboard.hideSoftInputFromWindow(this.formulaire.dateNaissance.getWindowToken(), 0);

        // On crée la boîte de dialogue
        AlertDialog dialogDateDebut = initDateNaissancePicker(aDate);
        // On affiche la boîte de dialogue
        dialogDateDebut.show();
    }

    /**
     * initialisation du date picker.
     */
    private AlertDialog initDateNaissancePicker(Calendar date) {
        // Inflated with a null parent because the layout becomes the dialog's content view rather
        // than part of the page.
        RelativeLayout relativeLayoutDate = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.date_picker, null);
        this.cdpDateNaissance = (CustomDatePicker) relativeLayoutDate.findViewById(R.id.customDatePicker);
        // FOCUS_BLOCK_DESCENDANTS stops the picker's inner fields from taking focus, so no
        // keyboard opens on them and values change only through the picker's own controls.
        this.cdpDateNaissance.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

        // The lower bound comes from Utils.getDateMilleNeufCentAns applied to the current time,
        // and the upper bound is the current time. Each change is passed to the custom picker's
        // updateDatePicker.
        this.cdpDateNaissance.init(date, Utils.getDateMilleNeufCentAns(Utils.getCurrentTime()), Utils.getCurrentTime(), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                CustomDatePicker v = (CustomDatePicker) view;
                v.updateDatePicker(year, monthOfYear, dayOfMonth);
            }
        });
        // Puts the picker on the given calendar's day; Calendar.MONTH is zero-based, which is the
        // same convention updateDate expects.
        this.cdpDateNaissance.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setView(relativeLayoutDate);
        dialog.setTitle(getString(R.string.datenaissance_txt));

        // setButton is the positive button: it reads the picker's date and hands it to
        // updateDateNaissance, which may reopen the dialog if the date is out of range.
        dialog.setButton(this.getString(R.string.definir), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateDateNaissance(cdpDateNaissance.getDate());
                dialog.dismiss();
            }
        });

        // setButton2 is the negative button; it closes the dialog and keeps the previous field
        // value and cDateNaissance.
        dialog.setButton2(this.getString(R.string.fermer), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * update de la date picker.
     */
    public void updateDateNaissance(Calendar date) {
        Calendar c = Calendar.getInstance();
        // Both bounds are built from year, month and day only, so each is midnight of today.
        // dateMin then goes back 130 years: if today is 15 March of year Y, dateMin is 15 March of
        // year Y-130.
        Calendar dateMax = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        Calendar dateMin = new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dateMin.add(Calendar.YEAR, -130);
        // La date de naissance ne peut pas être dans le futur
        if (Utils.apres(date, dateMax)) {
            // When Utils.apres reports the date after dateMax, a toast is shown and the dialog
            // reopens on the rejected date so it can be corrected.
            Toast.makeText(getActivity(), R.string.erreur_date_naissance_futur, Toast.LENGTH_SHORT).show();
            showDateDialog(date);
        } else if (Utils.avant(date, dateMin)) {
            // A date earlier than dateMin, per Utils.avant, gets its own message and likewise
            // reopens the dialog.
            Toast.makeText(getActivity(), R.string.erreur_date_naissance_passe, Toast.LENGTH_SHORT).show();
            showDateDialog(date);
        } else {
            // Only an accepted date reaches cDateNaissance and the field, so later openings start
            // from it. sdf writes two-digit day and month: day 5 of month index 2 is shown as
            // "05/03/" followed by the four-digit year.
            cDateNaissance = date;
            formulaire.dateNaissance.setError(null);
            formulaire.dateNaissance.setText(sdf.format(date.getTime()));
        }
    }

}
