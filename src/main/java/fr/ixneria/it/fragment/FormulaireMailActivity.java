/*
 * Shows the user's current e-mail address and lets them submit a new one, typed twice, together
 * with a yes/no choice on receiving mail. onCreateView looks up the views, wires the Valider
 * button, empties the form and fills in the current address. A press of Valider runs a chain of
 * local checks, then a confirmation dialog, and only then builds a two-element change request that
 * ServiceCnam sends with webHandler. webHandler unlocks the screen and reports the outcome; on
 * success it updates LoginActivity.etatCivilTO and closes the host activity. Several fields are
 * static, so changeInformation and chargerForm work only after onCreateView has run once.
 */
package fr.ixneria.it.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.CourrielTO;
import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.EtatCivilTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ModifierInfosViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.widget.InfoBulle;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormulaireMailActivity extends Fragment {

    /**
     * Set in onCreateView from the inflater. It is static so that the static chargerForm can
     * resolve strings through it, and the info bubble and success dialog also use it.
     */
    public static Context context;
    private RelativeLayout relativeLayout;
    /**
     * Holds the reference read from LoginActivity.etatCivilTO when the view is created, so changes
     * made through it act on that same object.
     */
    private static EtatCivilTO etatCivilTO;
    private ViewHolder formulaireEmail = new ViewHolder();
    private ModifierInfosViewPagerIndicatorActivity modifierInfosViewPagerIndicatorActivity;
    /**
     * Covers the form while a request runs. Its click listener is cleared before sending, and
     * webHandler hides it when any reply message arrives.
     */
    private RelativeLayout block_layout;
    /**
     * Static and written at the start of every Valider press, before any check. It therefore holds
     * the last typed value even when validation fails; the confirm callback, the success branch of
     * webHandler and changeInformation all read it.
     */
    private static String emailNouveau;
    /**
     * The same view as formulaireEmail.emailActuel, kept in a static field so static chargerForm
     * can write to it.
     */
    private static TextView emailActuelStatic;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host must be ModifierInfosViewPagerIndicatorActivity, or this cast throws
        // ClassCastException; its block flag and finish are used later.
        modifierInfosViewPagerIndicatorActivity = (ModifierInfosViewPagerIndicatorActivity) getActivity();
        context = inflater.getContext();
        // on renseigne le layout pour que l'activity comprenne ce qu'elle doit afficher
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.modifier_email, container, false);

        //recuperation des info de la personne
        etatCivilTO = LoginActivity.etatCivilTO;

        // recupere le layout block
        block_layout = (RelativeLayout) relativeLayout.findViewById(R.id.block_layout);
        formulaireEmail.emailActuel = (TextView) relativeLayout.findViewById(R.id.form_email_actuel);
        formulaireEmail.emailNouveau = (EditText) relativeLayout.findViewById(R.id.form_email_nouveau);
        formulaireEmail.emailConfirmation = (EditText) relativeLayout.findViewById(R.id.form_email_nouveau_confirmation);
        formulaireEmail.btnOuiNon = (SwitchButton) relativeLayout.findViewById(R.id.form_email_autoriser_mail);
        formulaireEmail.btnValider = (ImageButton) relativeLayout.findViewById(R.id.btValider);
        formulaireEmail.infoBulle = (ImageView) relativeLayout.findViewById(R.id.infoBulle);
        emailActuelStatic = (TextView) relativeLayout.findViewById(R.id.form_email_actuel);
        formulaireEmail.infoBulle.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(final View v) {
                InfoBulle infoBulle = new InfoBulle(context.getApplicationContext(),
                        getString(R.string.form_mail_info));
                infoBulle.show(v);
            }
        });

        // The order matters: clearForm blanks the current-address label, so chargerForm must run
        // after it to refill it; swapped, the label would stay empty.
        initBoutonValider();
        clearForm();
        chargerForm();
        return relativeLayout;
    }

    public void initBoutonValider() {

        // The checks run in order and the first one that fails shows its dialog and ends the
        // press; only input that passes all of them reaches the confirmation dialog.
        formulaireEmail.btnValider.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                emailNouveau = formulaireEmail.emailNouveau.getText().toString();
                String emailConfirmation = formulaireEmail.emailConfirmation.getText().toString();
                final Resources res = getResources();
                // cas ou aucun des champs n'est rempli
                if ((emailNouveau == null || emailNouveau.length() == 0) && (emailConfirmation == null || emailConfirmation.length() == 0)) {
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                            getString(R.string.form_mail_email_obligatoire),
                            null);
                } else if (emailNouveau == null || emailNouveau.length() == 0 || emailConfirmation == null || emailConfirmation.length() == 0) {
                    // on prend en compte les emails incomplet
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                            getString(R.string.form_mail_email_incomplet),
                            null);
                } else if (!emailNouveau.equals(emailConfirmation)) {
                    // on prend en compte des emails identiques
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                            getString(R.string.form_mail_email_identique),
                            null);
                } else if (!isEmailAdress(emailNouveau)) {
                    // on prend en compte si le mail est valide
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                            getString(R.string.form_mail_email_non_valide),
                            null);
                } else if (formulaireEmail.btnOuiNon.isNothingButtonSelected()) {
                    // on prend en compte des boutons OUI NON
                    AlertDialog.Builder builder = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);
                    builder.setMessage(res.getString(R.string.form_mail_popup_validation_recevoir_mail))
                            .setCancelable(false)
                            .setTitle(getString(R.string.titre_alert_erreur))
                            .setPositiveButton(res.getString(R.string.ok), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else { // formulaire ok on peut guitter en validant l'email

                    AlertDialog.Builder builder = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);
                    builder.setTitle(res.getString(R.string.titre_alert_confirmation_mail));
                    builder.setMessage(res.getString(R.string.form_mail_popup_confirmation))
                            .setCancelable(false)
                            .setPositiveButton(res.getString(R.string.form_code_popup_confirmation_oui), new DialogInterface.OnClickListener() {

                                // Runs only when the user confirms. The request carries the new
                                // address and the switch choice, converted to text, as two typed
                                // elements under the e-mail request type.
                                public void onClick(DialogInterface dialog, int id) {
                                    DemandeModificationElementTO elementNouveau = new DemandeModificationElementTO();
                                    elementNouveau.setType(getString(R.string.type_courriel_adresse));
                                    elementNouveau.setValeur(emailNouveau);

                                    DemandeModificationElementTO elementAutorisation = new DemandeModificationElementTO();
                                    elementAutorisation.setType(getString(R.string.type_courriel_autorisation));
                                    elementAutorisation.setValeur(String.valueOf(formulaireEmail.btnOuiNon.getItemSelected()));

                                    DemandeModificationElementTO[] table = {elementNouveau, elementAutorisation};

                                    DemandeModificationTO demandeModification = new DemandeModificationTO();
                                    demandeModification.setType(getString(R.string.enum_courriel));
                                    demandeModification.setElements(table);

                                    // The screen is locked before the call; webHandler later hides
                                    // block_layout and resets the flag to false, whatever message
                                    // it receives.
                                    block_layout.setOnClickListener(null);
                                    
                                   // on verouille le block layout
                                    modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(true);
                                    // webHandler is given for the reply, and its handleMessage
                                    // decides what the user sees next.
                                    ServiceCnam.modificationInformations(true, demandeModification, getActivity(), webHandler);
                                    dialog.cancel();
                                }
                            }).setNegativeButton(res.getString(R.string.form_code_popup_confirmation_non), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });

    }

    /**
     * Built with the no-argument Handler constructor, it is bound to the looper of the thread that
     * constructs the fragment, so handleMessage runs there and may touch the views.
     */
    private Handler webHandler = new Handler() {

        public void handleMessage(Message msg) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            // The unlock runs before the switch, so even a message with an unlisted what value
            // leaves the screen usable.
            block_layout.setVisibility(View.GONE);
            modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(false);
            switch (msg.what) {
            case 22: {
                // Success is judged by the code stored in LoginActivity.codeLibelleTO, not by the
                // message contents; comparing from the literal side avoids a NullPointerException
                // when that code is null.
                if ("OK".equals(LoginActivity.codeLibelleTO.getCode())) {
                    
                    // modification de l'adresse perso/pro de l'activity principal
                	CourrielTO courriel = LoginActivity.etatCivilTO.getCourriel();
                	courriel.setAdresseCourriel(emailNouveau);
                	LoginActivity.etatCivilTO.setCourriel(courriel);
                    
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(modifierInfosViewPagerIndicatorActivity);

                    // set dialog message
                    alertDialogBuilder
                            .setTitle(getString(R.string.titre_alert_confirmation))
                            .setMessage(getString(R.string.form_mail_message_nouveau_mail))
                            .setCancelable(false)
                            .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Closing the host activity waits for the user to acknowledge
                                    // the confirmation, since the dialog cannot be cancelled
                                    // otherwise.
                                    modifierInfosViewPagerIndicatorActivity.finish();
                                    
                                }
                            });

                    // Boite de dialogue creation
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // Boite de dailogue affichage
                    alertDialog.show();
                } else {
                    // The request went through but the returned code was not "OK", so nothing in
                    // etatCivilTO is changed.
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                            getString(R.string.form_mail_erreur_modification),
                            null);
                }
                break;
            }
            // Each listed code maps to its own message; 110 and 120 show the same text, and any
            // other code shows nothing beyond the unlock above.
            case 100: // Message d'erreur client
                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                        getString(R.string.form_code_erreur_client),
                        null);
                break;
            case 110: // Message d'indisponibilite du service
                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                        getString(R.string.service_indisponible),
                        null);
                break;
            case 120: // Message d'indisponibilite du service
                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                        getString(R.string.service_indisponible),
                        null);
                break;
            case 130: // Message d'indisponibilite du service
                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity, getString(R.string.titre_alert_erreur),
                        getString(R.string.bouquet_service_indisponible),
                        null);
                break;
            default:
                break;

            }
        }
    };
    
    /**
     * This records emailNouveau, the value from the last press of Valider, as the current address
     * and marks it as not yet validated, its validation date not passed. It then refreshes the
     * display. When etatCivilTO is null, only the refresh runs, and chargerForm then reads
     * etatCivilTO.
     */
    public static void changeInformation(){
    	
    	if (etatCivilTO != null){
    		// modification de l'adresse perso de l'activity principal
            CourrielTO courriel = etatCivilTO.getCourriel();
            // l'adresse mail uniquement a cette etape
            courriel.setAdresseCourriel(emailNouveau);
            courriel.setCourrielValide(false);
            courriel.setDateValidDepasse(false);
            etatCivilTO.setCourriel(courriel);
    	}
        
        chargerForm();
    }

    public boolean isEmailAdress(String email) {

        Pattern p = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,4}$");
        Matcher m = p.matcher(email.toUpperCase());
        return m.matches();
    }

    /**
     * This is static and reads the static etatCivilTO, emailActuelStatic and context, so
     * onCreateView must have run once before it is called. It expects getCourriel() to be
     * non-null. A null or empty address shows the "not filled in" text. An address not confirmed
     * before its validation date shows the "not valid" text. An address that is not yet
     * confirmed shows the address followed by the pending-validation text.
     */
    private static void chargerForm() {

        // The empty test comes first, so an empty address shows "not filled in" even when its
        // validation date has passed.
        if (etatCivilTO.getCourriel().getAdresseCourriel() == null|| "".equals(etatCivilTO.getCourriel().getAdresseCourriel())) {            
                emailActuelStatic.setText(R.string.mail_non_renseigne);
           
        } else if ( !etatCivilTO.getCourriel().isCourrielValide() && 
            		(etatCivilTO.getCourriel().isDateValidDepasse()) ){
        	 emailActuelStatic.setText(R.string.mail_non_valide);
        }
        else {
            if (!etatCivilTO.getCourriel().isCourrielValide()) {
            	emailActuelStatic.setText(etatCivilTO.getCourriel().getAdresseCourriel()+" " + context.getString(R.string.mail_attente_validation));
            } else {
            	emailActuelStatic.setText(etatCivilTO.getCourriel().getAdresseCourriel());
            }
        }
    }

    /**
     * Empties all three text views and resets the switch; because the current-address label is
     * cleared too, chargerForm has to run afterwards to show it again.
     */
    public void clearForm() {

        formulaireEmail.emailActuel.setText("");
        formulaireEmail.emailNouveau.setText("");
        formulaireEmail.emailConfirmation.setText("");
        formulaireEmail.btnOuiNon.reset();
    }

    /**
     * Groups the views looked up once in onCreateView; its package-private fields are read
     * directly by the fragment.
     */
    static class ViewHolder {
        TextView emailActuel;
        EditText emailNouveau;
        EditText emailConfirmation;
        SwitchButton btnOuiNon;
        ImageButton btnValider;
        ImageView infoBulle;
    }
}
