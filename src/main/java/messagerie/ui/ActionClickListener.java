/*
 * Handles the positive button of several dialogs, choosing its action from the kind given at
 * construction and casting the target object to the type that kind needs. Kind 0 builds a new
 * message from the cells of a NouveauMessageFragment, which it reaches through a FaqClickListener.
 * It fills a send request with the insured person's data from DataManager and sends it, and the
 * fragment's dateListener handler receives the reply. Kind 1 sends a contact change built from
 * CourrielFragment's static fields, kind 3 opens the system security settings, and kinds 4 and 5
 * reset a date field's picker to its initial date. The kind and the target type must agree, or the
 * cast throws ClassCastException.
 */
package messagerie.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import app.coordonnees.ContactEditClickListener;
import app.coordonnees.CourrielFragment;
import app.form.DateFieldState;
import app.ui.BaseActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.EnvoyerMessageRequest;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.DestinataireTO;
import fr.ixneria.it.entityto.IdentificationMessageTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.Utils;
import fr.ixneria.it.widget.ChampSaisieDate;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.SwitchButton;

import java.util.Calendar;
import java.util.List;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick, which handles only 0, 1, 3, 4 and 5; kind 2 and any other
     * value do nothing.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: FaqClickListener for 0, ContactEditClickListener for 1,
     * Activity for 3, ChampSaisieDate for 4 and ChampSaisieDateNew for 5.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index of the first detail cell read for subject "03"; it stays 5 unless the short form
        // lowers it to 4, and no other branch reads it.
        int offset = 5;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    // The message is built from the fragment's current subject, lastSujet, and
                    // from its cells list, whose indexes differ by subject code.
                    NouveauMessageFragment fragment = ((FaqClickListener) target).fragment;
                    List list = NouveauMessageFragment.codesRequisFormulaire;
                    MessageTO messageTO = new MessageTO();
                    DestinataireTO emetteur = new DestinataireTO();
                    CourrielTO courriel = DataManager.getAssure().getCourriel();
                    // The unmasked address is used when it is not blank; otherwise the masked
                    // address from the same CourrielTO is sent.
                    if (AppUtils.isNotBlank(courriel.getAdresseCourrielNonMasquee())) {
                        emetteur.setAdresseCourriel(courriel.getAdresseCourrielNonMasquee());
                    } else {
                        emetteur.setAdresseCourriel(courriel.getAdresseCourriel());
                    }
                    emetteur.setAutorisationEnvoiCourriel(Boolean.TRUE);
                    messageTO.setEmetteur(emetteur);
                    messageTO.setObjet(fragment.lastSujet.getLibelle());
                    messageTO.setCodeMessage(fragment.lastSujet.getCode());
                    // Collects the message text: the free text in cell 2, then whatever
                    // appendTextBlock adds, then one label/value line per extra field of the
                    // subject.
                    StringBuilder builder = new StringBuilder();
                    // Each subject code has its own cell layout, so the cell whose readOnly flag
                    // marks a complaint differs by branch: cell 4 for "07", 5 for "61", 6 for "01"
                    // and "62", and 7 for "04".
                    if ("07".equals(fragment.lastSujet.getCode())) {
                        if (((DateFieldState) fragment.cells.get(4)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953664), ((DateFieldState) fragment.cells.get(3)).value);
                    } else if ("02".equals(fragment.lastSujet.getCode())) {
                        // With message types, subject "02" gains a field, which moves its
                        // complaint flag from cell 3 to cell 4 and adds a line built from cell 3.
                        if (NouveauMessageFragment.hasMessageTypes()) {
                            if (((DateFieldState) fragment.cells.get(4)).readOnly) {
                                messageTO.setReclamation(true);
                            }
                            builder.append(((DateFieldState) fragment.cells.get(2)).value);
                            fragment.appendTextBlock(builder);
                            NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953698), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(3)).value));
                        } else {
                            // Short form of "02": only the complaint flag in cell 3 and the free
                            // text are used, with no appendTextBlock call.
                            if (((DateFieldState) fragment.cells.get(3)).readOnly) {
                                messageTO.setReclamation(true);
                            }
                            builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        }
                    } else if ("61".equals(fragment.lastSujet.getCode())) {
                        if (((DateFieldState) fragment.cells.get(5)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953670), ((DateFieldState) fragment.cells.get(3)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953674), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(4)).value));
                    } else if ("01".equals(fragment.lastSujet.getCode())) {
                        if (((DateFieldState) fragment.cells.get(6)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953674), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(3)).value));
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953668), ((DateFieldState) fragment.cells.get(4)).value);
                    } else if ("62".equals(fragment.lastSujet.getCode())) {
                        if (((DateFieldState) fragment.cells.get(6)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953666), ((DateFieldState) fragment.cells.get(3)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953674), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(4)).value));
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953679), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(5)).value));
                    } else if ("04".equals(fragment.lastSujet.getCode())) {
                        if (((DateFieldState) fragment.cells.get(7)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953674), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(3)).value));
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953659), ((DateFieldState) fragment.cells.get(4)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953681), ((DateFieldState) fragment.cells.get(5)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953696), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(6)).value));
                    } else if ("03".equals(fragment.lastSujet.getCode())) {
                        // The extended form has one more field, which shifts the following indexes by one
                        boolean extended = NouveauMessageFragment.hasMessageTypes();
                        int reclamationIndex = 10;
                        // Example: without message types the fraud flag is cell 9 and the
                        // complaint flag cell 10; with them they are cells 10 and 11.
                        int fraudeIndex = extended ? 10 : 9;
                        if (NouveauMessageFragment.hasMessageTypes()) {
                            reclamationIndex = 11;
                        }
                        // A selected fraud flag marks the message as fraud and skips the complaint
                        // check, so this branch never sets both flags.
                        if (((DateFieldState) fragment.cells.get(fraudeIndex)).selected) {
                            messageTO.setFraude(true);
                        } else if (((DateFieldState) fragment.cells.get(reclamationIndex)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                        fragment.appendTextBlock(builder);
                        if (NouveauMessageFragment.hasMessageTypes()) {
                            // In the extended form cell 4 is optional and its line is appended
                            // only when its value is not null.
                            if (((DateFieldState) fragment.cells.get(4)).value != null) {
                                NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953658), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(4)).value));
                            }
                        } else {
                            // The short form lacks that optional field, so the later fields start
                            // one cell earlier. Example: the next line reads cell 5 when extended
                            // and cell 4 otherwise, and the last reads cell 9 or cell 8.
                            offset = 4;
                        }
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953662), ((DateFieldState) fragment.cells.get(offset)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953689), Utils.supprimerSautsLignes(((DateFieldState) fragment.cells.get(1 + offset)).value));
                        String amount = ((DateFieldState) fragment.cells.get(2 + offset)).value;
                        int nextIndex = 3 + offset;
                        // The euro sign in the amount is replaced by a string resource's text; an
                        // empty or null amount is passed on unchanged.
                        String amountText = !TextUtils.isEmpty(amount) ? amount.replace("\u20ac", fragment.getString(2131952933)) : amount;
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953687), amountText);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953683), ((DateFieldState) fragment.cells.get(nextIndex)).value);
                        NouveauMessageFragment.appendLabelValue(builder, fragment.getString(2131953672), ((DateFieldState) fragment.cells.get(offset + 4)).value);
                    } else {
                        // Any other subject code uses the simplest layout: the complaint flag in
                        // cell 3 and only the free text of cell 2.
                        if (((DateFieldState) fragment.cells.get(3)).readOnly) {
                            messageTO.setReclamation(true);
                        }
                        builder.append(((DateFieldState) fragment.cells.get(2)).value);
                    }
                    messageTO.setQuestionTXT(builder.toString());
                    ((BaseActivity) fragment.requireActivity()).showProgress();
                    // Receives the result of the send call below; MessageHandler picks its
                    // behaviour from its own kind.
                    MessageHandler handler = fragment.dateListener;
                    int successCode = ServiceCalls.SUCCESS_CODE;
                    EnvoyerMessageRequest request = new EnvoyerMessageRequest();
                    String nom;
                    // The usage name is sent when it is not empty; otherwise the nomPatronymique
                    // is used, which is also sent on its own as the next argument.
                    if (TextUtils.isEmpty(DataManager.getAssure().getNomUsage())) {
                        nom = DataManager.getAssure().getNomPatronymique();
                    } else {
                        nom = DataManager.getAssure().getNomUsage();
                    }
                    String nomPatronymique = DataManager.getAssure().getNomPatronymique();
                    String prenom = DataManager.getAssure().getPrenom();
                    String civilite = DataManager.getAssure().getCivilite();
                    request.setIdentification(new IdentificationMessageTO(nom, nomPatronymique, prenom, civilite));
                    String numero;
                    // The phone starts as the mobile number, or "" when there is no mobile or its
                    // number is empty.
                    if (DataManager.getAssure().getTelephonePortable() != null) {
                        if (!TextUtils.isEmpty(DataManager.getAssure().getTelephonePortable().getNumero())) {
                            numero = DataManager.getAssure().getTelephonePortable().getNumero();
                        } else {
                            numero = "";
                        }
                    } else {
                        numero = "";
                    }
                    // A non-empty landline number replaces the mobile one, so the landline is sent
                    // whenever both are set.
                    if (DataManager.getAssure().getTelephoneFixe() != null) {
                        if (!TextUtils.isEmpty(DataManager.getAssure().getTelephoneFixe().getNumero())) {
                            numero = DataManager.getAssure().getTelephoneFixe().getNumero();
                        }
                    }
                    request.setTelephone(numero);
                    // getInfosCaisse() is dereferenced with no null check, so a missing value
                    // throws here, after the progress indicator has been shown.
                    request.setCaisse(DataManager.getAssure().getInfosCaisse().getCodeCaisse());
                    request.setMessageAEnvoyer(messageTO);
                    request.setAdresse(DataManager.getAssure().getAdressePostaleObjet());
                    // The whole request, including the message built above, is sent with
                    // Encoding.DEFAULT for the MESSAGERIE_ENVOYER_MESSAGE operation.
                    ServiceCalls.sendRequestEncoded(true, request, ApiOperation.MESSAGERIE_ENVOYER_MESSAGE, handler, fragment,
                            Encoding.DEFAULT);
                    return;
                }
            case 1:
                {
                    ModifierCoordonneesTO coordonnees = new ModifierCoordonneesTO();
                    // The current and new addresses are read from CourrielFragment's static
                    // lastPhone and lastEmail, so they hold whatever was stored there before this
                    // click.
                    coordonnees.setCourrielActuel(CourrielFragment.lastPhone);
                    coordonnees.setNouveauCourriel(CourrielFragment.lastEmail);
                    ContactEditClickListener listener = (ContactEditClickListener) target;
                    // The mail authorization is read from the fragment's switch at the moment of
                    // the click.
                    coordonnees.setAutoriserEnvoiMail(((SwitchButton) listener.fragment.views.authorizationSwitch).getItemSelected());
                    CourrielFragment courrielFragment = listener.fragment;
                    ((BaseActivity) courrielFragment.requireActivity()).showProgress();
                    courrielFragment.requireActivity();
                    // The reply goes to the fragment's dialogHandler; the dialog is cancelled only
                    // after the call has been made.
                    ServiceCalls.updateContactInfo(coordonnees, courrielFragment.dialogHandler, courrielFragment);
                    dialogInterface.cancel();
                    return;
                }
            case 3:
                {
                    // Opens the system security settings from the target activity, then dismisses
                    // the dialog.
                    Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
                    ((Activity) target).startActivity(intent);
                    dialogInterface.dismiss();
                    return;
                }
            case 4:
                {
                    ChampSaisieDate champSaisieDate = (ChampSaisieDate) target;
                    // A null initialDate leaves the picker unchanged; otherwise the stored
                    // milliseconds are read into a Calendar in the default time zone.
                    if (champSaisieDate.initialDate != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(champSaisieDate.initialDate);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Example: an
                        // initial date of the 10th is shown as the 10th.
                        champSaisieDate.datePickerDialog.getDatePicker().updateDate(calendar.get(1), calendar.get(2), calendar.get(5));
                    }
                    return;
                }
            case 5:
                {
                    ChampSaisieDateNew champSaisieDateNew = (ChampSaisieDateNew) target;
                    // A null initialDate likewise leaves this picker unchanged.
                    if (champSaisieDateNew.initialDate != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(champSaisieDateNew.initialDate);
                        // The same date handling as kind 4 applies here.
                        champSaisieDateNew.datePickerDialog.getDatePicker().updateDate(calendar.get(1), calendar.get(2), calendar.get(5));
                    }
                    return;
                }
            default:
                return;
        }
    }
}
