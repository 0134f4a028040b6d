/*
 * A phone-number form fragment, hosted in ModifierInfosViewPagerIndicatorActivity, that switches
 * between a read-only view of the stored landline and mobile numbers and an editing view. The
 * isEditMode flag decides whether the single validate button opens editing or checks the input.
 * Valid input is confirmed in a dialog, then sent as six DemandeModificationElementTO entries
 * through ServiceCnam.modificationInformations. The asynchronous reply comes back to webHandler,
 * which writes the new numbers into the shared LoginActivity.etatCivilTO, redraws the read-only
 * view from it and closes the host activity.
 */
package fr.ixneria.it.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.TO.DemandeModificationElementTO;
import fr.ixneria.it.TO.DemandeModificationTO;
import fr.ixneria.it.TO.TelephoneTO;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ModifierInfosViewPagerIndicatorActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.metier.ServiceCnam;
import fr.ixneria.it.metier.UtilsMetier;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.InfoBulle;
import fr.ixneria.it.widget.SwitchButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Android lint check silenced here flags case conversions such as toUpperCase that rely on the
 * default locale, as isChiffreOnly does.
 */
@SuppressLint("DefaultLocale")
public class FormulaireTelephoneActivity extends Fragment {
    /**
     * Set in onCreateView by casting getActivity(), so this fragment can only be hosted by that
     * activity type; otherwise the cast throws a ClassCastException.
     */
    private ModifierInfosViewPagerIndicatorActivity modifierInfosViewPagerIndicatorActivity;
    private RelativeLayout relativeLayout;
    /**
     * Overlay shown while a request is in progress; webHandler hides it again on every reply code.
     */
    private RelativeLayout block_layout;
    /**
     * Holds the form's widget references so each lookup by id happens only once, in onCreateView;
     * every field stays null until then.
     */
    static class ViewHolder {
        TextView formTelephoneLabel, telephoneFixeLabel, telephonePortableLabel;
        TextView telephoneFixe, telephonePortable, champObligatoire;
        EditText telephoneFixeEdit, telephonePortableEdit;
        TextView switchBtnSmsLabel, switchBtnContacterLabel;
        SwitchButton switchBtnSms, switchBtnContacter;
        ImageButton btnAide;
        Button btnValider;
        ImageView infoBulle;
    }
    /**
     * Created once in the constructor and filled in onCreateView, so any method touching its
     * widgets must run after the view is created.
     */
    private ViewHolder formulaireTelephone;

    /**
     * Taken from the inflater in onCreateView and used by webHandler for the OK button label.
     */
    private Context context;

    // Ce boolean permet de savoir si l'on est en mode modification ou en mode
    // consultation
    private Boolean isEditMode;

    /**
     * Receives the result of ServiceCnam.modificationInformations. The block overlay is hidden and
     * the activity unblocked first, for every message code, so the screen is never left locked
     * whatever the outcome; a reply that arrives after the screen is left is dropped.
     */
    private Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A reply that arrives after the screen is left finds no activity and is dropped.
            if (getActivity() == null) {
                return;
            }
            // Unlocking comes before the switch, so even an unknown code, which matches no case,
            // leaves the screen usable.
            block_layout.setVisibility(View.GONE);
            modifierInfosViewPagerIndicatorActivity.setIsBlockLayout(false);
            switch (msg.what) {
                // Success also requires the code stored in LoginActivity.codeLibelleTO to equal
                // "OK"; any other value falls through to the generic modification error.
                case 22:
                    if ("OK".equals(LoginActivity.codeLibelleTO
                            .getCode())) {
                        // The numbers are read back from the edit fields with spaces removed, so
                        // the stored form has no formatting; for example "06 12 34 56 78" becomes
                        // "0612345678".
                        TelephoneTO fixe = new TelephoneTO();
                        fixe.setNumero(formulaireTelephone.telephoneFixeEdit
                                .getText().toString().replace(" ", ""));
                        // The same two switch values are written to both the landline and the
                        // mobile objects, matching what was sent in the request.
                        fixe.setAutorisationSMS(formulaireTelephone.switchBtnSms
                                .getItemSelected());
                        fixe.setAutorisationVoix(formulaireTelephone.switchBtnContacter
                                .getItemSelected());
                        TelephoneTO portable = new TelephoneTO();
                        portable.setNumero(formulaireTelephone.telephonePortableEdit
                                .getText().toString().replace(" ", ""));
                        portable.setAutorisationSMS(formulaireTelephone.switchBtnSms
                                .getItemSelected());
                        portable.setAutorisationVoix(formulaireTelephone.switchBtnContacter
                                .getItemSelected());
                        // The shared profile must be updated before modeConsultation runs, because
                        // modeConsultation reads the numbers it displays from
                        // LoginActivity.etatCivilTO.
                        LoginActivity.etatCivilTO.setTelephoneFixe(fixe);
                        LoginActivity.etatCivilTO.setTelephonePortable(portable);

                        // Modification du telephone ok, passage en mode
                        // consultation
                        isEditMode = false;
                        modeConsultation();

                        // The dialog cannot be cancelled, so the only exit is its OK button, which
                        // closes the whole host activity.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                modifierInfosViewPagerIndicatorActivity);

                        alertDialogBuilder
                                .setTitle(
                                        getString(R.string.titre_alert_confirmation))
                                .setMessage(
                                        getString(R.string.form_telephone_toast_ok))
                                .setCancelable(false)
                                .setPositiveButton(context.getString(R.string.ok),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                modifierInfosViewPagerIndicatorActivity
                                                        .finish();
                                            }
                                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();

                        alertDialog.show();
                    } else {
                        UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                getString(R.string.form_telephone_erreur_modification),
                                null);
                    }
                    break;
                // Codes 100 to 130 each only show an error dialog; 110 and 120 produce the same
                // message.
                case 100:
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.form_telephone_erreur_client),
                            null);
                    break;
                case 110:
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.service_indisponible),
                            null);
                    break;
                case 120:
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.service_indisponible),
                            null);
                    break;
                case 130:
                    UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                            getString(R.string.titre_alert_erreur),
                            getString(R.string.bouquet_service_indisponible),
                            null);
                    break;
            }
        }
    };

    /**
     * Only the view holder is created here; every widget reference is filled in later by
     * onCreateView.
     */
    public FormulaireTelephoneActivity() {
        formulaireTelephone = new FormulaireTelephoneActivity.ViewHolder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        modifierInfosViewPagerIndicatorActivity = (ModifierInfosViewPagerIndicatorActivity) getActivity();

        // Stored for later use by webHandler, which builds its dialog button label from this
        // context.
        context = inflater.getContext();
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        relativeLayout = (RelativeLayout) inflater.inflate(R.layout.modifier_telephone,
                container, false);

        block_layout = (RelativeLayout) relativeLayout.findViewById(R.id.block_layout);
        formulaireTelephone.formTelephoneLabel = (TextView) relativeLayout.findViewById(R.id.form_telephone_actuel_label);
        formulaireTelephone.telephoneFixeLabel = (TextView) relativeLayout.findViewById(R.id.form_telephone_fixe_label);
        formulaireTelephone.telephonePortableLabel = (TextView) relativeLayout.findViewById(R.id.form_telephone_portable_label);
        formulaireTelephone.telephoneFixe = (TextView) relativeLayout.findViewById(R.id.form_telephone_fixe_not_edit);
        formulaireTelephone.telephonePortable = (TextView) relativeLayout.findViewById(R.id.form_telephone_portable_not_edit);
        formulaireTelephone.telephoneFixeEdit = (EditText) relativeLayout.findViewById(R.id.form_telephone_fixe);
        formulaireTelephone.telephonePortableEdit = (EditText) relativeLayout.findViewById(R.id.form_telephone_portable);
        formulaireTelephone.champObligatoire = (TextView) relativeLayout.findViewById(R.id.form_email_champ_obligatoire);
        formulaireTelephone.btnAide = (ImageButton) relativeLayout.findViewById(R.id.btAide);
        formulaireTelephone.btnValider = (Button) relativeLayout.findViewById(R.id.btValider);
        formulaireTelephone.switchBtnSmsLabel = (TextView) relativeLayout.findViewById(R.id.form_telephone_autoriser_sms_label);
        formulaireTelephone.switchBtnSms = (SwitchButton) relativeLayout.findViewById(R.id.form_telephone_autoriser_sms);
        formulaireTelephone.switchBtnContacterLabel = (TextView) relativeLayout.findViewById(R.id.form_telephone_autoriser_contacter_label);
        formulaireTelephone.switchBtnContacter = (SwitchButton) relativeLayout.findViewById(R.id.form_telephone_autoriser_contacter);
        formulaireTelephone.infoBulle = (ImageView) relativeLayout
                .findViewById(R.id.infoBulle);
        // The tooltip is built with the application context rather than the activity.
        formulaireTelephone.infoBulle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoBulle infoBulle = new InfoBulle(getActivity()
                        .getApplicationContext(), getString(R.string.form_telephone_information));
                infoBulle.show(v);
            }
        });


        // Ce listener permet de définir l'action à effectuer lors d'un click
        // sur le bouton permettant de passer en mode edition ou de valider
        // la saisie
        initBoutonValider();

        // Ce listener permet de définir l'action à effectuer lors d'un click
        // sur le bouton permettant d'afficher un message d'aide à l'utilisateur
        initBoutonAide();

        // On initialise le formulaire en mode consultation
        modeConsultation();
        // isEditMode is a Boolean that starts as null; it must be set here before any click,
        // because the validate listener unboxes it and would throw on null.
        isEditMode = false;

        // Listener sur le saisie champ telephone fixe
        formulaireTelephone.telephoneFixeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each keystroke strips the spaces and inserts them again at fixed positions, so the field
        // always shows digit pairs however the user types.
        formulaireTelephone.telephoneFixeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String current = formulaireTelephone.telephoneFixeEdit.getText().toString();
                // The watcher detaches itself before calling setText; otherwise setText would fire
                // onTextChanged again and recurse without end.
                formulaireTelephone.telephoneFixeEdit.removeTextChangedListener(this);
                String cleanString = current.replaceAll(" ", "");

                String nouveau = formatteNumero(current);
                formulaireTelephone.telephoneFixeEdit.setText(nouveau);
                // The cursor is moved to the end because the length of the text changes once
                // spaces are inserted; editing in the middle therefore jumps the cursor to the
                // end.
                formulaireTelephone.telephoneFixeEdit.setSelection(nouveau.length());

                formulaireTelephone.telephoneFixeEdit.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });


        // Listener sur le saisie champ telephone portable
        formulaireTelephone.telephonePortableEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Same formatting logic as the landline watcher, applied to the mobile field.
        formulaireTelephone.telephonePortableEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String current = formulaireTelephone.telephonePortableEdit.getText().toString();
                formulaireTelephone.telephonePortableEdit.removeTextChangedListener(this);
                String cleanString = current.replaceAll(" ", "");

                // Example: typing a fifth digit into "06 12" gives "06123", which becomes "06 12
                // 3".
                String nouveau = formatteNumero(current);
                formulaireTelephone.telephonePortableEdit.setText(nouveau);
                formulaireTelephone.telephonePortableEdit.setSelection(nouveau.length());

                formulaireTelephone.telephonePortableEdit.addTextChangedListener(this);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        return relativeLayout;
    }

    /**
     * Removes every space, then puts a space in front of the characters at indexes 2, 4, 6 and 8.
     * For example, "0612345678" becomes "06 12 34 56 78" and "01234" becomes "01 23 4". Digits
     * past the tenth are appended with no space, and an empty string gives an empty result.
     */
    public String formatteNumero(String tel)
    {
        String num = tel.replaceAll(" ","");
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<num.length();i++){
            if(i==2||i==4||i==6||i==8){
                sb.append(" "+num.charAt(i));
            }else{
                sb.append(num.charAt(i));
            }

        }
        return sb.toString();
    }

    /**
     * Méthode permettant de passer en mode edition ou de valider les numéros saisis
     */
    public void initBoutonValider() {
        // A single button has two jobs: in read-only mode it switches to editing, and in edit mode
        // it validates and submits.
        formulaireTelephone.btnValider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On change le mode du formulaire
                if (!isEditMode) {
                    // Le passage en mode edition n'est possible que si l'on est
                    // en mode consultation
                    isEditMode = true;
                    // Entering edit mode clears both fields, so the user retypes the numbers
                    // rather than correcting the stored ones.
                    modeEdition();
                }
                // Sinon on vérifie si les données entrés sont correctes et on
                // les enregistre
                else {
                    // Spaces added by formatteNumero are removed before the checks, so the
                    // validators and the request receive bare digits.
                    String telephoneFixe = formulaireTelephone.telephoneFixeEdit.getText().toString().replace(" ","");
                    String telephonePortable = formulaireTelephone.telephonePortableEdit.getText().toString().replace(" ","");
                    Resources res = getResources();

                    String texteErreur;
                    // Checks run in this order: both fields empty, or neither number valid, gives
                    // the generic format error; a filled but invalid landline, then a filled but
                    // invalid mobile, gives a field-specific error; an unanswered switch gives the
                    // authorisation error; otherwise confirmation is asked.
                    if ((telephoneFixe != null && telephoneFixe.length() != 0)
                            || (telephonePortable != null && telephonePortable.length() != 0)) {
                        // At least one number must pass its validator. For example, an empty
                        // landline with a valid mobile passes this test and also the next one,
                        // because the landline check only applies to a non-empty field.
                        if (Utils.isFixeValide(telephoneFixe) || Utils.isPortableValide(telephonePortable)) {
                            if (telephoneFixe != null && telephoneFixe.length() > 0
                                    && !Utils.isFixeValide(telephoneFixe)) {
                                texteErreur = res
                                        .getString(R.string.form_telephone_format_fixe_non_valide);

                                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                        getString(R.string.titre_alert_erreur),
                                        texteErreur,
                                        null);
                            } else if (telephonePortable != null
                                    && telephonePortable.length() > 0
                                    && !Utils.isPortableValide(telephonePortable)) {
                                texteErreur = res
                                        .getString(R.string.form_telephone_format_portable_non_valide);
                                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                        getString(R.string.titre_alert_erreur),
                                        texteErreur,
                                        null);
                            } else if (formulaireTelephone.switchBtnSms
                                    .isNothingButtonSelected()
                                    || formulaireTelephone.switchBtnContacter
                                    .isNothingButtonSelected()) {
                                texteErreur = res
                                        .getString(R.string.form_telephone_autorisation_non_renseigne);
                                UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                        getString(R.string.titre_alert_erreur),
                                        texteErreur,
                                        null);
                            } else {
                                // Poppup de confirmation
                                AlertDialog.Builder builder = new AlertDialog.Builder(
                                        modifierInfosViewPagerIndicatorActivity);
                                builder.setTitle(res
                                        .getString(R.string.titre_alert_confirmation_telephone));
                                builder.setMessage(res
                                        .getString(R.string.form_telephone_popup_confirmation))
                                        .setCancelable(false)
                                        .setPositiveButton(
                                                res.getString(R.string.form_telephone_popup_confirmation_oui),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog, int id) {
                                                        // Once the user confirms, the overlay's click
                                                        // listener is cleared and the host activity is
                                                        // marked as blocked until webHandler receives the
                                                        // reply and unblocks it.
                                                        block_layout
                                                                .setOnClickListener(null);
                                                        modifierInfosViewPagerIndicatorActivity
                                                                .setIsBlockLayout(true);

                                                        // Each element pairs a type string from resources
                                                        // with a value; the numbers are sent without spaces,
                                                        // and the switch values are converted with
                                                        // String.valueOf.
                                                        DemandeModificationElementTO elementFixeNumero = new DemandeModificationElementTO();
                                                        elementFixeNumero.setType(
                                                                getString(R.string.type_telephone_fixe_info_numero));
                                                        elementFixeNumero
                                                                .setValeur(telephoneFixe);

                                                        DemandeModificationElementTO elementFixeSMS = new DemandeModificationElementTO();
                                                        elementFixeSMS.setType(
                                                                getString(R.string.type_telephone_fixe_info_autorisation_sms));
                                                        elementFixeSMS
                                                                .setValeur(String
                                                                        .valueOf(formulaireTelephone.switchBtnSms
                                                                                .getItemSelected()));

                                                        DemandeModificationElementTO elementFixeVoix = new DemandeModificationElementTO();
                                                        elementFixeVoix.setType(
                                                                getString(R.string.type_telephone_fixe_info_autorisation_voix));
                                                        elementFixeVoix
                                                                .setValeur(String
                                                                        .valueOf(formulaireTelephone.switchBtnContacter
                                                                                .getItemSelected()));

                                                        DemandeModificationElementTO elementPortableNumero = new DemandeModificationElementTO();
                                                        elementPortableNumero
                                                                .setType(getString(R.string.type_telephone_portable_info_numero));
                                                        elementPortableNumero
                                                                .setValeur(telephonePortable);

                                                        DemandeModificationElementTO elementPortableSMS = new DemandeModificationElementTO();
                                                        elementPortableSMS
                                                                .setType(getString(R.string.type_telephone_portable_info_autorisation_sms));
                                                        elementPortableSMS
                                                                .setValeur(String
                                                                        .valueOf(formulaireTelephone.switchBtnSms
                                                                                .getItemSelected()));

                                                        DemandeModificationElementTO elementPortableVoix = new DemandeModificationElementTO();
                                                        elementPortableVoix
                                                                .setType(getString(R.string.type_telephone_portable_info_autorisation_voix));
                                                        elementPortableVoix
                                                                .setValeur(String
                                                                        .valueOf(formulaireTelephone.switchBtnContacter
                                                                                .getItemSelected()));

                                                        // The request always carries six elements in this
                                                        // order: landline number, SMS consent, voice
                                                        // consent, then the same three for the mobile. An
                                                        // empty number is sent as an empty string.
                                                        DemandeModificationElementTO table[] = new DemandeModificationElementTO[]{
                                                                elementFixeNumero,
                                                                elementFixeSMS,
                                                                elementFixeVoix,
                                                                elementPortableNumero,
                                                                elementPortableSMS,
                                                                elementPortableVoix};

                                                        DemandeModificationTO demandeModification = new DemandeModificationTO();
                                                        demandeModification
                                                                .setType(getString(R.string.enum_telephone));
                                                        demandeModification
                                                                .setElements(table);

                                                        // The call is asynchronous, and its outcome is
                                                        // delivered to webHandler as a message code.
                                                        ServiceCnam.modificationInformations(
                                                                true,
                                                                demandeModification,
                                                                getActivity(),
                                                                webHandler);

                                                        dialog.cancel();
                                                    }
                                                })
                                        .setNegativeButton(
                                                res.getString(R.string.form_telephone_popup_confirmation_non),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(
                                                            DialogInterface dialog, int id) {
                                                        dialog.cancel();
                                                    }
                                                });
                                AlertDialog alert = builder.create();
                                alert.show();

                            }
                        } else {
                            texteErreur = res
                                    .getString(R.string.form_telephone_format_telephone_non_valide);
                            UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                    getString(R.string.titre_alert_erreur),
                                    texteErreur,
                                    null);
                        }

                    } else {
                        texteErreur = res
                                .getString(R.string.form_telephone_format_telephone_non_valide);
                        UtilsMetier.afficheAlertDialogOK(modifierInfosViewPagerIndicatorActivity,
                                getString(R.string.titre_alert_erreur),
                                texteErreur,
                                null);
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the whole string is 8 to 13 ASCII digits, so spaces or a leading "+"
     * make it fail. The upper-casing has no effect on digits, and a null argument throws a
     * NullPointerException.
     */
    public boolean isChiffreOnly(String code)
    {
        Pattern p = Pattern.compile("^[0-9]{8,13}$");
        Matcher m = p.matcher(code.toUpperCase());
        return m.matches();
    }
    /**
     * Méthode permettant d'afficher un message/alert à l'utilisateur pour l'aider dans la saisie de ses numéros de téléphone
     */
    public void initBoutonAide() {
        // Shows a static help text in a dialog whose single neutral button only closes it.
        formulaireTelephone.btnAide
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AlertDialog.Builder dialog = new AlertDialog.Builder(
                                modifierInfosViewPagerIndicatorActivity);
                        dialog.setTitle(getResources().getString(R.string.form_telephone_popup_help_titre));
                        dialog.setMessage(getResources().getString(R.string.form_telephone_popup_help_message));
                        dialog.setNeutralButton(getResources().getString(R.string.fermer),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                });
                        dialog.show();
                    }
                });
    }

    /**
     * Méthode permettant d'afficher les informations en mode edition
     */
    public void modeEdition() {
        // The read-only text views are hidden and the editable fields and consent switches are
        // shown; the button swaps its label for the validate drawable.
        formulaireTelephone.formTelephoneLabel.setVisibility(View.GONE);
        formulaireTelephone.btnValider.setText("");
        formulaireTelephone.btnValider.setBackgroundResource(R.drawable.bt_valider);
        formulaireTelephone.telephoneFixeLabel.setText(
                getString(R.string.form_telephone_fixe));
        formulaireTelephone.telephonePortableLabel.setText(
                getString(R.string.form_telephone_portable));
        formulaireTelephone.telephoneFixeEdit.setVisibility(View.VISIBLE);
        // Clearing the field fires the formatting watcher, which leaves the empty text unchanged.
        formulaireTelephone.telephoneFixeEdit.setText("");
        formulaireTelephone.telephonePortableEdit.setVisibility(View.VISIBLE);
        formulaireTelephone.telephonePortableEdit.setText("");
        formulaireTelephone.telephoneFixe.setVisibility(View.GONE);
        formulaireTelephone.telephonePortable.setVisibility(View.GONE);
        formulaireTelephone.switchBtnSmsLabel.setVisibility(View.VISIBLE);
        formulaireTelephone.switchBtnContacterLabel.setVisibility(View.VISIBLE);
        formulaireTelephone.switchBtnSms.setVisibility(View.VISIBLE);
        formulaireTelephone.switchBtnContacter.setVisibility(View.VISIBLE);
    }

    /**
     * Méthode permettant d'afficher les informations en mode consultation
     */
    public void modeConsultation() {

        // Both phone objects in LoginActivity.etatCivilTO must be non-null, or getNumero throws
        // here; only the numbers they hold may be null or empty.
        String fixe = LoginActivity.etatCivilTO.getTelephoneFixe().getNumero();
        String portable = LoginActivity.etatCivilTO.getTelephonePortable().getNumero();
        formulaireTelephone.formTelephoneLabel.setVisibility(View.GONE);
        formulaireTelephone.btnValider
                .setText("");
        formulaireTelephone.btnValider.setBackgroundResource(
                R.drawable.bt_modifier);
        formulaireTelephone.telephoneFixeLabel
                .setText(getString(R.string.form_telephone_fixe_label));
        formulaireTelephone.telephonePortableLabel
                .setText(getString(R.string.form_telephone_portable_label));
        formulaireTelephone.telephoneFixeEdit.setVisibility(View.GONE);
        formulaireTelephone.telephonePortableEdit.setVisibility(View.GONE);
        formulaireTelephone.telephoneFixe.setVisibility(View.VISIBLE);
        formulaireTelephone.telephonePortable.setVisibility(View.VISIBLE);
        // If both numbers are empty, both lines show the same prompt to fill them in. Otherwise
        // each empty number shows the "not provided" text and each filled number is displayed
        // through Utils.formatNumero.
        if ((fixe == null || fixe.length() == 0)
                && (portable == null || portable.length() == 0)) {
            formulaireTelephone.telephoneFixe
                    .setText(getString(R.string.form_telephone_veuillez_renseigne));
            formulaireTelephone.telephonePortable
                    .setText(getString(R.string.form_telephone_veuillez_renseigne));
        } else {
            if (fixe != null && fixe.length() > 0) {
                formulaireTelephone.telephoneFixe.setText(Utils.formatNumero(fixe));
            } else {
                formulaireTelephone.telephoneFixe
                        .setText(getString(R.string.form_telephone_non_reseigne));
            }
            if (portable != null && portable.length() > 0) {
                formulaireTelephone.telephonePortable.setText(Utils.formatNumero(portable));
            } else {
                formulaireTelephone.telephonePortable
                        .setText(getString(R.string.form_telephone_non_reseigne));
            }
        }
        // Ces éléments sont masqués dans le mode consultation
        formulaireTelephone.switchBtnSmsLabel.setVisibility(View.INVISIBLE);
        formulaireTelephone.switchBtnContacterLabel.setVisibility(View.INVISIBLE);
        formulaireTelephone.switchBtnSms.setVisibility(View.INVISIBLE);
        formulaireTelephone.switchBtnContacter.setVisibility(View.INVISIBLE);
    }
}
