/*
 * Routes the reply to one asynchronous request back to the screen that made it, as an Android
 * Handler that picks its branch from the integer mode fixed at construction. In most modes
 * message.what is a status and message.obj holds the JSON body. The branch first clears progress
 * or re-enables a button, then parses the body, and then updates the shared session in
 * DataManager, navigates through Navigator, or shows a dialog. The object that payload holds must
 * be of the type the chosen branch casts it to. The default branch covers the no-argument
 * constructor's mode 22 and any unlisted mode, including 11 and 13, and forwards dialog button
 * clicks or dismisses a dialog.
 */
package app.attestation;

import app.capture.DialogHelper;

import comparators.BeneficiaireComparator;

import app.di.factory.AlertHolder;
import fr.ixneria.it.data.SessionTO;

import androidx.fragment.app.FragmentManager;

import app.coordonnees.PhoneEditFragment;
import app.coordonnees.PhoneFormViews;
import app.coordonnees.PasswordChangeFragment;
import app.coordonnees.CourrielFragment;

import app.base.CguAcceptFragment;
import app.base.EligibiliteFragment;
import app.base.IbanFragment;
import app.base.CreateAccountFragment;
import app.base.CreateAccountFragment2;


import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;


import app.ui.BaseActivity;
import app.garsatix.CeamBeneficiaireFragment;
import app.enummap.Navigator;
import app.notifications.NotificationsFragment;
import app.controller.ButtonHolder;
import app.date.DateUtils;
import app.host.AlertParams;
import androidx.fragment.app.FragmentActivity;
import dialog.AlertDialogBuilder;
import app.coordonnees.ProfilFragment;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityeo.CodeLibelleEO;
import fr.ixneria.it.entityeo.DetailPaiementEO;
import fr.ixneria.it.entityeo.PaiementsAllEO;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeResponse;
import fr.ixneria.it.entityro.creationcompte.EligibiliteCreationImmediateResponse;
import fr.ixneria.it.entityro.demandes.cmuc.DemandeCMUCResponse;
import fr.ixneria.it.entityro.mnpr.MNPRUpdateInfosStatutResponse;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesResponse;
import fr.ixneria.it.entityro.response.AttestationTPIACSResponse;
import fr.ixneria.it.entityro.response.FichierAttacheResponse;
import fr.ixneria.it.entityro.response.FichierHTMLResponse;
import fr.ixneria.it.entityro.response.ReponseWSResponse;
import fr.ixneria.it.entityro.response.SuiviAATReponse;
import fr.ixneria.it.entityro.response.SujetContenuTypeResponse;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.CaisseTO;
import fr.ixneria.it.entityto.CodeLibelleTO;
import fr.ixneria.it.entityto.CourrielTO;
import fr.ixneria.it.entityto.DetailPaiementFormateTO;
import fr.ixneria.it.entityto.FichierAttacheTO;
import fr.ixneria.it.entityto.IdentificationInterneTO;
import fr.ixneria.it.entityto.ReponseWSTO;
import fr.ixneria.it.entityto.TelephoneTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.fragment.paiements.PaiementsHelper;
import fr.ixneria.it.fragment.paiements.PaiementDetailFragment;
import fr.ixneria.it.fragment.paiements.PaiementListFragment;
import fr.ixneria.it.fragment.paiements.PaymentClickListener;
import fr.ixneria.it.fragment.paiements.AbstractPaiementsFragment;
import fr.ixneria.it.fragment.demandes.cmuc.CmucFormHost;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AttachmentUtils;
import fr.ixneria.it.tools.TagMesDocuments;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.PrintableDocument;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ButtonId;
import fr.ixneria.it.widget.ChampSaisieCodePostalNew;
import fr.ixneria.it.widget.ChampSaisieDateNew;
import fr.ixneria.it.widget.ChampSaisieMail;
import fr.ixneria.it.widget.ChampSaisieMailNew;
import fr.ixneria.it.widget.ChampSaisieNirNew;
import fr.ixneria.it.widget.ChampSaisieNomNew;
import fr.ixneria.it.widget.ChampSaisieTelephone;
import fr.ixneria.it.widget.ChampSaisieTelephoneNew;
import fr.ixneria.it.widget.DocumentPicker;
import fr.ixneria.it.widget.SwitchButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one kind of reply. The constructors set mode and payload, and handleMessage
 * dispatches on mode each time a message arrives on the instance's Looper thread.
 */
public final class ResponseHandler extends Handler {
    // selects which caller's response this handler processes
    public final int mode;
    /**
     * The object the current mode works on: a fragment, activity, navigator or dialog
     * reference. Its type must match what the mode's branch casts it to, or handleMessage throws
     * ClassCastException.
     */
    public Object payload;

    /**
     * Handles mode 21. The payload is a DocumentPicker, whose activity must be a BaseActivity so
     * its progress indicator can be dismissed. Nothing here calls super.handleMessage.
     */
    private final void handleHtmlResponse(Message message) {
        DocumentPicker picker = (DocumentPicker) this.payload;
        ((BaseActivity) picker.activity).dismissProgress();
        // Only status 200 carries a body worth parsing. Any other status falls through to the same
        // confirm dialog that a failed parse shows.
        if (message.what == 200) {
            FichierHTMLResponse fichierHTMLResponse = (FichierHTMLResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new FichierHTMLResponse());
            // A reply that parsed is stored on the picker before displayHtml runs. The display
            // step can then read picker.html.
            if (fichierHTMLResponse != null) {
                picker.html = fichierHTMLResponse.getFichierHtml();
                picker.displayHtml();
                return;
            } else {
                // A null parse result gets the same message as a non-200 status, so the user
                // cannot tell the two failures apart.
                ServiceUtils.showConfirmDialog(picker.activity, null, picker.context.getString(2131954208));
                return;
            }
        }
        ServiceUtils.showConfirmDialog(picker.activity, null, picker.context.getString(2131954208));
    }

    /**
     * Handles mode 19. The payload is a ButtonHolder that carries the activity and an optional
     * view. The progress indicator is cleared and the view is made clickable again before the
     * status is examined, so the control works again whatever the outcome.
     */
    private final void handleTpiacsResponse(Message message) {
        ButtonHolder holder = (ButtonHolder) this.payload;
        holder.activity.dismissProgress();
        View view = holder.view;
        // The holder's view may be null, in which case only the progress indicator is reset.
        if (view != null) {
            view.setClickable(true);
        }
        int what = message.what;
        BaseActivity activity = holder.activity;
        // Any status other than 200 ends with a confirm dialog. No parsing is attempted.
        if (what != 200) {
            ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131953465));
        } else {
            AttestationTPIACSResponse tpiacsResponse = (AttestationTPIACSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new AttestationTPIACSResponse());
            // Navigation happens only when handleWsResponse returns true for the parsed reply.
            // Otherwise the reply is left to handleWsResponse alone.
            if (AppUtils2.handleWsResponse(tpiacsResponse.getReponseWS(), activity)) {
                Navigator navigator = Navigator.getInstance();
                // The business return code's libelle goes into the bundle under HTML_PARAMETER,
                // and the attached file goes in under FILE_PARAMETER. The DEMANDE_TPIACS_TAG
                // screen receives both through that bundle.
                String libelle = tpiacsResponse.getReponseWS().getCodeRetourMetier().getLibelle();
                FichierAttacheTO fichierAttache = tpiacsResponse.getFichierAttache();
                // The value of getClass is discarded. The only effect of this call is a
                // NullPointerException if getInstance returned null.
                navigator.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("HTML_PARAMETER", libelle);
                bundle.putSerializable("FILE_PARAMETER", fichierAttache);
                navigator.showFragment(ScreenTag.DEMANDE_TPIACS_TAG, bundle);
            }
        }
        // Android's base Handler.handleMessage has an empty body, so this call adds no behaviour.
        super.handleMessage(message);
    }

    /**
     * Entry point for every message, called on the thread of the Looper this handler was built
     * with. Each case casts payload to its own type. The network cases run their UI steps first
     * and then their status logic.
     */
    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Only mode 16 sets this, to the detail whose payment id matches the fragment's. It stays
        // null when no detail matches.
        DetailPaiementFormateTO detailPaiementFormateTO = null;
        // Read only by mode 1. It becomes false when the reply has no CodeLibelle or that code is
        // not "00".
        boolean ok = true;
        // Most network branches read message.what as a status. 200 means the JSON body is in
        // message.obj as a String. Modes 2, 3, 4 and 9 also react to 100, 110, 120 and 130.
        switch (this.mode) {
            // Mode 0 handles the attestation request. The payload is an AttestationIjFragment
            // whose activity must be a BaseActivity. The confirm button is made clickable again
            // before the status is checked.
            case 0:
                AttestationIjFragment attestationFragment = (AttestationIjFragment) this.payload;
                ((BaseActivity) attestationFragment.getActivity()).dismissProgress();
                ((Button) attestationFragment.views.confirmButton).setClickable(true);
                if (message.what == 200) {
                    // The body is parsed only on status 200. A null parse result ends the branch
                    // without a dialog.
                    FichierAttacheResponse fichierAttacheResponse = (FichierAttacheResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new FichierAttacheResponse());
                    // handleWsResponse runs only when parsing succeeded, because the null check
                    // comes first. A false result from it skips tracking and opening the document.
                    if (fichierAttacheResponse != null && AppUtils2.handleWsResponse(fichierAttacheResponse.getReponseWS(), (BaseActivity) attestationFragment.getActivity())) {
                        AppUtils2.trackTag(new TagMesDocuments(PrintableDocument.ATTESTATION_IJ_PDF), attestationFragment.getActivity());
                        Navigator documentNavigator = Navigator.getInstance();
                        FichierAttacheTO fichierAttache = fichierAttacheResponse.getFichierAttache();
                        // The message is filled with the fragment's startDate and endDate, each
                        // formatted day/month/year. A fifth day of the third month becomes
                        // "05/03/" followed by the four-digit year.
                        String documentMessage = attestationFragment.getActivity().getString(2131953514, DateUtils.formatCalendar("dd/MM/yyyy", attestationFragment.startDate), DateUtils.formatCalendar("dd/MM/yyyy", attestationFragment.endDate));
                        String documentTitle = attestationFragment.getActivity().getString(2131953517);
                        documentNavigator.getClass();
                        // The attachment is saved under the name from getNom, and openDocument is
                        // then given that same name. The save must therefore stay ahead of the
                        // open call.
                        AttachmentUtils.saveAttachmentToFile(DataManager.instance.currentActivity, fichierAttache, fichierAttache.getNom());
                        documentNavigator.openDocument(fichierAttache.getNom(), documentMessage, documentTitle, null);
                        return;
                    }
                    // A parsed reply that handleWsResponse rejects, or a null parse result, ends
                    // here. This branch adds no message of its own.
                    return;
                }
                // Any status other than 200 shows a confirm dialog built from the fragment's
                // string resource.
                ServiceUtils.showConfirmDialog(attestationFragment.getActivity(), null, attestationFragment.getString(2131954211));
                return;
            // Mode 1 parses message.obj before the status is checked. A non-200 reply with a
            // parsable body still goes through the return-code checks and the alert below.
            case 1:
                MNPRUpdateInfosStatutResponse mNPRUpdateInfosStatutResponse = (MNPRUpdateInfosStatutResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new MNPRUpdateInfosStatutResponse());
                if (mNPRUpdateInfosStatutResponse != null) {
                    NotificationsFragment notificationsFragment = (NotificationsFragment) this.payload;
                    // The fragment may already be detached from its activity. In that case none of
                    // the alert or link steps run.
                    if (notificationsFragment.getActivity() != null && notificationsFragment.getActivity().getResources() != null) {
                        CodeLibelleTO codeLibelle = mNPRUpdateInfosStatutResponse.getCodeLibelle();
                        // The default alert text comes from a string resource. It is replaced
                        // below only when the server sends a non-empty libelle.
                        String alertMessage = ((BaseActivity) notificationsFragment.getActivity()).getResources().getString(2131954211);
                        if (codeLibelle != null) {
                            // Only code "00" leaves ok true. With code "12" and libelle "Refus",
                            // for example, ok becomes false and the alert shows "Refus". With code
                            // "12" and an empty libelle, the default text is kept.
                            if (!"00".equals(codeLibelle.getCode())) {
                                if (!TextUtils.isEmpty(codeLibelle.getLibelle())) {
                                    alertMessage = codeLibelle.getLibelle();
                                }
                                ok = false;
                            }
                        } else {
                            ok = false;
                        }
                        if (!ok) {
                            // TextUtils.isEmpty(null) returns true, so screenName is always the
                            // name of ECR_COURANT. valueOf then gives back ECR_COURANT itself.
                            String screenName = TextUtils.isEmpty(null) ? Screen.ECR_COURANT.name() : null;
                            Navigator alertNavigator = Navigator.getInstance();
                            // The navigator's screen is set before the alert is raised, and the
                            // alert then goes through DialogHelper.
                            alertNavigator.setScreen(Screen.valueOf(screenName));
                            DialogType alertType = DialogType.ALERTE;
                            AlertHolder.instance.getClass();
                            DialogHelper.showAlert(alertType, alertMessage, null, null);
                        }
                        // The link step depends only on the status, not on ok. A 200 reply whose
                        // code is not "00" raises the alert and still opens the link.
                        if (message.what == 200) {
                            // The selected notification's URL is used only when it is not empty.
                            // Otherwise openLink is passed null together with the selected item's
                            // type.
                            String url = AppUtils.isNotEmpty(notificationsFragment.selectedNotification.getUrl()).booleanValue() ? notificationsFragment.selectedNotification.getUrl() : null;
                            notificationsFragment.navigator.openLink(notificationsFragment.selectedItem.type, url, false, null);
                        }
                    }
                }
                super.handleMessage(message);
                return;
            // Mode 2 handles the password change. The payload is a PasswordChangeFragment.
            // Statuses 100, 110, 120 and 130 each show an activity message, and 110 and 120 share
            // the same text.
            case 2:
                PasswordChangeFragment passwordFragment = (PasswordChangeFragment) this.payload;
                ((BaseActivity) passwordFragment.getActivity()).dismissProgress();
                int passwordStatus = message.what;
                if (passwordStatus == 100) {
                    ServiceUtils.showActivityMessage(passwordFragment.getActivity(), passwordFragment.getString(2131952973));
                    return;
                } else if (passwordStatus != 110) {
                    if (passwordStatus != 120) {
                        if (passwordStatus != 130) {
                            // On 200 the keyboard is hidden and the parsed reply is passed to
                            // handleWsResponse. The boolean it returns is ignored here.
                            if (passwordStatus == 200) {
                                AppUtils.hideKeyboard(passwordFragment.getContext(), passwordFragment.rootLayout);
                                AppUtils2.handleWsResponse(((ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse())).getReponseWS(), (BaseActivity) passwordFragment.getActivity());
                                return;
                            }
                            // Any status not listed above is dropped silently once progress has
                            // been dismissed.
                            return;
                        }
                        ServiceUtils.showActivityMessage(passwordFragment.getActivity(), passwordFragment.getString(2131951911));
                        return;
                    }
                    ServiceUtils.showActivityMessage(passwordFragment.getActivity(), passwordFragment.getString(2131954211));
                    return;
                } else {
                    ServiceUtils.showActivityMessage(passwordFragment.getActivity(), passwordFragment.getString(2131954211));
                    return;
                }
            // Mode 3 handles the e-mail change on a CourrielFragment. It uses the same status
            // ladder as mode 2, but with its own text for 100.
            case 3:
                CourrielFragment courrielFragment = (CourrielFragment) this.payload;
                ((BaseActivity) courrielFragment.getActivity()).dismissProgress();
                int courrielStatus = message.what;
                if (courrielStatus != 100) {
                    if (courrielStatus != 110) {
                        if (courrielStatus != 120) {
                            if (courrielStatus != 130) {
                                if (courrielStatus == 200) {
                                    // The keyboard is hidden using the fragment's root view, where
                                    // modes 2 and 4 use a rootLayout field.
                                    AppUtils.hideKeyboard(courrielFragment.getContext(), courrielFragment.getView());
                                    ModifierCoordonneesResponse modifierCoordonneesResponse = (ModifierCoordonneesResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ModifierCoordonneesResponse());
                                    // handleWsResponse runs first. The MAIL_BLOQUE check below
                                    // then acts on the same reply, whatever handleWsResponse
                                    // returned.
                                    AppUtils2.handleWsResponse(modifierCoordonneesResponse.getReponseWS(), (BaseActivity) courrielFragment.getActivity());
                                    // blocked address: flag it on the cached beneficiary and keep the courriel
                                    if (modifierCoordonneesResponse.getReponseWS().getCodeRetourMetier() != null && "MAIL_BLOQUE".equals(modifierCoordonneesResponse.getReponseWS().getCodeRetourMetier().getCode())) {
                                        DataManager.instance.getClass();
                                        // When the cached insured person has no courriel, an empty
                                        // CourrielTO is created. The setCourriel call below then
                                        // always stores a non-null object.
                                        CourrielTO courriel = DataManager.getInfoAssure().getCourriel();
                                        if (courriel == null) {
                                            courriel = new CourrielTO();
                                        }
                                        SessionTO mailCache = DataManager.getSession();
                                        // The blocked-mail flag is set only when a session exists.
                                        // The courriel update below still happens without one.
                                        if (mailCache != null) {
                                            mailCache.setChgtMailBloque(true);
                                        }
                                        DataManager.getInfoAssure().setCourriel(courriel);
                                        ((ProfilFragment) courrielFragment.getActivity().getSupportFragmentManager().findFragmentByTag(courrielFragment.getActivity().getString(2131953257))).getClass();
                                    }
                                    return;
                                }
                                // A status outside 100, 110, 120, 130 and 200 leaves the screen as
                                // it is.
                                return;
                            }
                            ServiceUtils.showActivityMessage(courrielFragment.getActivity(), courrielFragment.getString(2131951911));
                            return;
                        }
                        ServiceUtils.showActivityMessage(courrielFragment.getActivity(), courrielFragment.getString(2131954211));
                        return;
                    }
                    ServiceUtils.showActivityMessage(courrielFragment.getActivity(), courrielFragment.getString(2131954211));
                    return;
                }
                ServiceUtils.showActivityMessage(courrielFragment.getActivity(), courrielFragment.getString(2131952973));
                return;
            // Mode 4 handles the phone edit. The PhoneFormViews holding the input fields and
            // switches is read from rootLayout's tag, so that tag must have been set before the
            // request was sent.
            case 4:
                PhoneEditFragment phoneFragment = (PhoneEditFragment) this.payload;
                ((BaseActivity) phoneFragment.getActivity()).dismissProgress();
                PhoneFormViews tag = (PhoneFormViews) phoneFragment.rootLayout.getTag();
                int phoneStatus = message.what;
                if (phoneStatus == 100) {
                    ServiceUtils.showActivityMessage(phoneFragment.getActivity(), phoneFragment.getString(2131953025));
                    return;
                } else if (phoneStatus != 110) {
                    if (phoneStatus != 120) {
                        if (phoneStatus != 130) {
                            if (phoneStatus == 200) {
                                AppUtils.hideKeyboard(phoneFragment.getContext(), phoneFragment.rootLayout);
                                // The phone data is rebuilt only when handleWsResponse accepts the
                                // reply. A rejected reply leaves infoAssure untouched and the user
                                // on the screen.
                                if (AppUtils2.handleWsResponse(((ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse())).getReponseWS(), (BaseActivity) phoneFragment.getActivity())) {
                                    // focusField decides which numbers are replaced. PORTABLE sets
                                    // only the mobile, FIXE only the landline, and PORTABLE_FIXE
                                    // both. Any other value changes nothing but still navigates
                                    // back.
                                    switch (phoneFragment.focusField) {
                                        case PORTABLE: {
                                            // A fresh TelephoneTO replaces the stored one, so
                                            // fields not set here are not carried over from the
                                            // previous value.
                                            TelephoneTO telephoneTO = new TelephoneTO();
                                            telephoneTO.setNumero(tag.portableField.getSaisie());
                                            telephoneTO.setAutorisationSMS(tag.smsSwitch.getItemSelected());
                                            telephoneTO.setAutorisationVoix(tag.voixSwitch.getItemSelected());
                                            phoneFragment.infoAssure.setTelephonePortable(telephoneTO);
                                            break;
                                        }
                                        case FIXE: {
                                            TelephoneTO telephoneTO = new TelephoneTO();
                                            telephoneTO.setNumero(tag.fixeField.getSaisie());
                                            telephoneTO.setAutorisationSMS(tag.smsSwitch.getItemSelected());
                                            telephoneTO.setAutorisationVoix(tag.voixSwitch.getItemSelected());
                                            phoneFragment.infoAssure.setTelephoneFixe(telephoneTO);
                                            break;
                                        }
                                        case PORTABLE_FIXE: {
                                            // Both numbers take their SMS and voice permissions
                                            // from the same two switches, so the landline and the
                                            // mobile end up with identical permissions.
                                            TelephoneTO fixeTO = new TelephoneTO();
                                            fixeTO.setNumero(tag.fixeField.getSaisie());
                                            fixeTO.setAutorisationSMS(tag.smsSwitch.getItemSelected());
                                            fixeTO.setAutorisationVoix(tag.voixSwitch.getItemSelected());
                                            TelephoneTO portableTO = new TelephoneTO();
                                            portableTO.setNumero(tag.portableField.getSaisie());
                                            portableTO.setAutorisationSMS(tag.smsSwitch.getItemSelected());
                                            portableTO.setAutorisationVoix(tag.voixSwitch.getItemSelected());
                                            phoneFragment.infoAssure.setTelephoneFixe(fixeTO);
                                            phoneFragment.infoAssure.setTelephonePortable(portableTO);
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                    phoneFragment.navigator.getClass();
                                    // Going back through the current activity closes the edit
                                    // screen once the new numbers are stored.
                                    DataManager.instance.currentActivity.onBackPressed();
                                    return;
                                }
                                // A reply that handleWsResponse rejects returns here without
                                // closing the screen.
                                return;
                            }
                            return;
                        }
                        ServiceUtils.showActivityMessage(phoneFragment.getActivity(), phoneFragment.getString(2131951911));
                        return;
                    }
                    ServiceUtils.showActivityMessage(phoneFragment.getActivity(), phoneFragment.getString(2131954211));
                    return;
                } else {
                    ServiceUtils.showActivityMessage(phoneFragment.getActivity(), phoneFragment.getString(2131954211));
                    return;
                }
            // Mode 5 handles the eligibility check. Progress is dismissed and the quinary button
            // is re-enabled before the status is examined.
            case 5:
                EligibiliteFragment eligibiliteFragment = (EligibiliteFragment) this.payload;
                ((BaseActivity) eligibiliteFragment.getActivity()).dismissProgress();
                ((Button) eligibiliteFragment.views.quinary).setClickable(true);
                if (message.what == 200) {
                    String eligibiliteJson = (String) message.obj;
                    ((BaseActivity) eligibiliteFragment.getActivity()).dismissProgress();
                    // handleWsResponse is called on the parsed reply directly, so a parse that
                    // returned null would throw at getReponseWS.
                    EligibiliteCreationImmediateResponse eligibiliteResponse = (EligibiliteCreationImmediateResponse) ServiceUtils.parseJsonIntoObject(eligibiliteJson, new EligibiliteCreationImmediateResponse());
                    if (AppUtils2.handleWsResponse(eligibiliteResponse.getReponseWS(), (BaseActivity) eligibiliteFragment.getActivity())) {
                        // The next account-creation screen gets the full reply and the raw input
                        // of the four fields. primary goes in as nir, secondary as dna, tertiary
                        // as name and quaternary as cp.
                        Bundle eligibiliteBundle = new Bundle();
                        eligibiliteBundle.putSerializable("eligibiliteCreationImmediateResponse", eligibiliteResponse);
                        eligibiliteBundle.putString("nir", ((ChampSaisieNirNew) eligibiliteFragment.views.primary).getSaisie());
                        eligibiliteBundle.putString("dna", ((ChampSaisieDateNew) eligibiliteFragment.views.secondary).getSaisie());
                        eligibiliteBundle.putString("name", ((ChampSaisieNomNew) eligibiliteFragment.views.tertiary).getSaisie());
                        eligibiliteBundle.putString("cp", ((ChampSaisieCodePostalNew) eligibiliteFragment.views.quaternary).getSaisie());
                        Navigator.getInstance().showFragment(ScreenTag.DEMANDE_CREATION_COMPTE_2_TAG, eligibiliteBundle);
                    }
                } else {
                    // Any status other than 200 shows a confirm dialog. The button was already
                    // re-enabled above.
                    ServiceUtils.showConfirmDialog(eligibiliteFragment.getActivity(), null, eligibiliteFragment.getResources().getString(2131954211));
                }
                super.handleMessage(message);
                return;
            // Mode 6 handles the IBAN step. The fragment's earlier response, kept in
            // ibanFragment.response, supplies the identity that is copied into a new session.
            case 6:
                IbanFragment ibanFragment = (IbanFragment) this.payload;
                ((BaseActivity) ibanFragment.requireActivity()).dismissProgress();
                ((Button) ibanFragment.fields.submitButton).setClickable(true);
                if (message.what == 200) {
                    String authJson = (String) message.obj;
                    ((BaseActivity) ibanFragment.requireActivity()).dismissProgress();
                    // The reply is an AuthentificationRenforceeResponse held through its
                    // ReponseWSResponse type. Only getReponseWS is needed below.
                    ReponseWSResponse authResponse = (AuthentificationRenforceeResponse) ServiceUtils.parseJsonIntoObject(authJson, new AuthentificationRenforceeResponse());
                    // Only a redirection to ECR_FINALISATION_COMPTE starts the finalisation path.
                    // Every other redirection or error goes to handleWsResponse.
                    if (Screen.ECR_FINALISATION_COMPTE.name().equals(authResponse.getReponseWS().getEcranRedirection())) {
                        // A new SessionTO replaces whatever session DataManager held, so any
                        // earlier session data is dropped from this point on.
                        DataManager.instance.session = new SessionTO(new IdentificationInterneTO(ibanFragment.response.getIdentification()));
                        SessionTO finalisationCache = DataManager.getSession();
                        // The civil-status object and, below, its CaisseTO are created only when
                        // missing. The setters that follow can then rely on them being non-null.
                        if (finalisationCache.getEtatCivilTO() == null) {
                            finalisationCache.setEtatCivilTO(new InfoAssureTO());
                        }
                        DataManager.getSession().getEtatCivilTO().setQualite(ibanFragment.response.getQualite());
                        if (DataManager.getSession().getEtatCivilTO().getInfosCaisse() == null) {
                            DataManager.getSession().getEtatCivilTO().setInfosCaisse(new CaisseTO());
                        }
                        DataManager.getSession().getEtatCivilTO().getInfosCaisse().setCodeCaisse(ibanFragment.response.getCaisse());
                        DataManager.getSession().getEtatCivilTO().setDateNaissance(ibanFragment.response.getIdentification().getDateNaissance());
                        DataManager.getSession().getEtatCivilTO().setNomUsage(ibanFragment.response.getIdentification().getNomUsage());
                        DataManager.getSession().getEtatCivilTO().setNomPatronymique(ibanFragment.response.getIdentification().getNomPatronymique());
                        DataManager.getSession().getEtatCivilTO().setPrenom(ibanFragment.response.getIdentification().getPrenom());
                        DataManager.getSession().getEtatCivilTO().setNirIndividu(ibanFragment.response.getIdentification().getNirOD());
                        // Modes 7 and 8 read this flag through isFinalisationCompte. While it is
                        // true they skip rebuilding the e-mail and phone data.
                        DataManager.getSession().setFinalisationCompte(true);
                        Bundle cguBundle = new Bundle();
                        // The bundle keys come from string resources. The first value is itself a
                        // resource id passed as an int, and the boolean is always true on this
                        // path.
                        cguBundle.putInt(ibanFragment.getString(2131953031), 2131952044);
                        cguBundle.putBoolean(ibanFragment.getString(2131952952), true);
                        ibanFragment.settings.showFragment(ScreenTag.CGU_TAG, cguBundle);
                    } else {
                        AppUtils2.handleWsResponse(authResponse.getReponseWS(), (BaseActivity) ibanFragment.getActivity());
                    }
                } else {
                    // Any status other than 200 shows a confirm dialog with the generic string
                    // resource.
                    ServiceUtils.showConfirmDialog(ibanFragment.getActivity(), null, ibanFragment.getResources().getString(2131954211));
                }
                super.handleMessage(message);
                return;
            // Mode 7 finishes the first account form. refreshActivity stands in for
            // dismissProgress here, and the continue button is re-enabled first.
            case 7:
                CreateAccountFragment accountFragment = (CreateAccountFragment) this.payload;
                accountFragment.refreshActivity();
                ((Button) accountFragment.formFields.continueButton).setClickable(true);
                if (message.what == 200) {
                    ReponseWSResponse reponseWSResponse = (ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse());
                    // isSuccessResponse decides the path. In every path the reply still reaches
                    // handleWsResponse exactly once.
                    if (AppUtils2.isSuccessResponse(reponseWSResponse.getReponseWS())) {
                        // A session must already exist in DataManager, because getSession is
                        // dereferenced without a null check.
                        if (!DataManager.getSession().isFinalisationCompte()) {
                            AppUtils2.handleWsResponse(reponseWSResponse.getReponseWS(), (BaseActivity) accountFragment.getActivity());
                            DataManager.instance.getClass();
                            // The cached courriel is replaced with the address from the form and
                            // marked invalid. The new address therefore starts out unconfirmed.
                            DataManager.getInfoAssure().setCourriel(new CourrielTO());
                            DataManager.instance.getClass();
                            DataManager.getInfoAssure().getCourriel().setAdresseCourriel(((ChampSaisieMailNew) accountFragment.formFields.emailField).getSaisie());
                            DataManager.instance.getClass();
                            DataManager.getInfoAssure().getCourriel().setCourrielValide(false);
                            // The phone field may be absent from the form. Only when it exists do
                            // both the landline and the mobile get its single entered number.
                            if (((ChampSaisieTelephoneNew) accountFragment.formFields.phoneField) != null) {
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().setTelephoneFixe(new TelephoneTO());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().setTelephonePortable(new TelephoneTO());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephoneFixe().setNumero(((ChampSaisieTelephoneNew) accountFragment.formFields.phoneField).getSaisie());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephonePortable().setNumero(((ChampSaisieTelephoneNew) accountFragment.formFields.phoneField).getSaisie());
                            }
                            DataManager.instance.getClass();
                            // CGU validation is reset to false after the contact data is stored on
                            // the non-finalisation path.
                            DataManager.getInfoAssure().setValiderCGU(false);
                        } else {
                            AppUtils2.handleWsResponse(reponseWSResponse.getReponseWS(), (BaseActivity) accountFragment.getActivity());
                        }
                    } else {
                        AppUtils2.handleWsResponse(reponseWSResponse.getReponseWS(), (BaseActivity) accountFragment.getActivity());
                    }
                } else {
                    ServiceUtils.showConfirmDialog(accountFragment.getActivity(), null, accountFragment.getResources().getString(2131954211));
                }
                super.handleMessage(message);
                return;
            // Mode 8 finishes the second account form. It follows mode 7, but takes the landline
            // from phoneField and the mobile from confirmPhoneField, each only when that field
            // exists.
            case 8:
                CreateAccountFragment2 accountFragment2 = (CreateAccountFragment2) this.payload;
                accountFragment2.refreshActivity();
                ((Button) accountFragment2.formViews.submitButton).setClickable(true);
                if (message.what == 200) {
                    ReponseWSResponse accountResponse = (ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse());
                    if (AppUtils2.isSuccessResponse(accountResponse.getReponseWS())) {
                        if (!DataManager.getSession().isFinalisationCompte()) {
                            AppUtils2.handleWsResponse(accountResponse.getReponseWS(), (BaseActivity) accountFragment2.getActivity());
                            DataManager.instance.getClass();
                            DataManager.getInfoAssure().setCourriel(new CourrielTO());
                            DataManager.instance.getClass();
                            DataManager.getInfoAssure().getCourriel().setAdresseCourriel(((ChampSaisieMail) accountFragment2.formViews.emailField).getSaisie());
                            DataManager.instance.getClass();
                            DataManager.getInfoAssure().getCourriel().setCourrielValide(false);
                            if (((ChampSaisieTelephone) accountFragment2.formViews.phoneField) != null) {
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().setTelephoneFixe(new TelephoneTO());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephoneFixe().setNumero(((ChampSaisieTelephone) accountFragment2.formViews.phoneField).getSaisie());
                                DataManager.instance.getClass();
                                // Both numbers take their voice permission from phoneSwitch and
                                // their SMS permission from noPhoneSwitch.
                                DataManager.getInfoAssure().getTelephoneFixe().setAutorisationVoix(((SwitchButton) accountFragment2.formViews.phoneSwitch).getItemSelected());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephoneFixe().setAutorisationSMS(((SwitchButton) accountFragment2.formViews.noPhoneSwitch).getItemSelected());
                            }
                            if (((ChampSaisieTelephone) accountFragment2.formViews.confirmPhoneField) != null) {
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().setTelephonePortable(new TelephoneTO());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephonePortable().setNumero(((ChampSaisieTelephone) accountFragment2.formViews.confirmPhoneField).getSaisie());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephonePortable().setAutorisationVoix(((SwitchButton) accountFragment2.formViews.phoneSwitch).getItemSelected());
                                DataManager.instance.getClass();
                                DataManager.getInfoAssure().getTelephonePortable().setAutorisationSMS(((SwitchButton) accountFragment2.formViews.noPhoneSwitch).getItemSelected());
                            }
                            DataManager.instance.getClass();
                            // As in mode 7, CGU validation is reset once the courriel and phones
                            // are stored.
                            DataManager.getInfoAssure().setValiderCGU(false);
                        } else {
                            AppUtils2.handleWsResponse(accountResponse.getReponseWS(), (BaseActivity) accountFragment2.getActivity());
                        }
                    } else {
                        AppUtils2.handleWsResponse(accountResponse.getReponseWS(), (BaseActivity) accountFragment2.getActivity());
                    }
                } else {
                    ServiceUtils.showConfirmDialog(accountFragment2.getActivity(), null, accountFragment2.getResources().getString(2131954211));
                }
                super.handleMessage(message);
                return;
            // Mode 9 handles the login password step. It re-enables fieldFour but does not dismiss
            // progress. Its statuses mirror mode 2, shown as confirm dialogs instead of activity
            // messages.
            case 9:
                PasswordChangeFragment loginPasswordFragment = (PasswordChangeFragment) this.payload;
                ((Button) loginPasswordFragment.passwordFields.fieldFour).setClickable(true);
                int loginStatus = message.what;
                if (loginStatus == 100) {
                    ServiceUtils.showConfirmDialog(loginPasswordFragment.getActivity(), null, loginPasswordFragment.getString(2131952973));
                    return;
                } else if (loginStatus != 110) {
                    if (loginStatus != 120) {
                        if (loginStatus != 130) {
                            if (loginStatus == 200) {
                                AppUtils.hideKeyboard(loginPasswordFragment.getContext(), loginPasswordFragment.rootLayout);
                                ReponseWSResponse loginResponse = (ReponseWSResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new ReponseWSResponse());
                                ReponseWSTO reponseWS = loginResponse.getReponseWS();
                                // Login counts as successful only when the reply exists and both
                                // the WS return code and the business return code are "00". With a
                                // WS code of "00" and a business code of "01", the reply goes to
                                // handleWsResponse and the login screen is shown.
                                if (reponseWS != null && reponseWS.getCodeRetourWS() != null && "00".equals(reponseWS.getCodeRetourWS().getCode()) && reponseWS.getCodeRetourMetier() != null && "00".equals(reponseWS.getCodeRetourMetier().getCode())) {
                                    Navigator.getInstance().getClass();
                                    // The FragmentManager is taken from Navigator's static
                                    // accessor, not from the fragment.
                                    FragmentManager fragmentManager = Navigator.getFragmentManager();
                                    // The back stack is emptied before ParentActivity starts,
                                    // with the login response passed as an extra.
                                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    // ParentActivity is started with a flag saying it came from
                                    // login, together with the successful reply, which must be
                                    // Serializable or Parcelable to go into the Intent.
                                    Intent intent = new Intent(loginPasswordFragment.getContext(), ParentActivity.class);
                                    intent.putExtra("ARG_COMING_FROM_LOGIN", true);
                                    intent.putExtra("ARG_REPONSEWS", reponseWS);
                                    loginPasswordFragment.getContext().startActivity(intent);
                                    return;
                                }
                                // A failed login first lets handleWsResponse report the reply,
                                // then returns to the ECR_CONNEXION screen.
                                AppUtils2.handleWsResponse(loginResponse.getReponseWS(), (BaseActivity) loginPasswordFragment.getActivity());
                                Navigator.getInstance().showScreen(Screen.ECR_CONNEXION, null);
                                return;
                            }
                            // Statuses outside the handled set are dropped without a message.
                            return;
                        }
                        ServiceUtils.showConfirmDialog(loginPasswordFragment.getActivity(), null, loginPasswordFragment.getString(2131951911));
                        return;
                    }
                    ServiceUtils.showConfirmDialog(loginPasswordFragment.getActivity(), null, loginPasswordFragment.getString(2131954211));
                    return;
                } else {
                    ServiceUtils.showConfirmDialog(loginPasswordFragment.getActivity(), null, loginPasswordFragment.getString(2131954211));
                    return;
                }
            // Mode 10 handles CGU acceptance. The only state change is resetting validation on a
            // "00" code, and the dialog is closed whatever the status.
            case 10:
                CguAcceptFragment cguFragment = (CguAcceptFragment) this.payload;
                ((BaseActivity) cguFragment.getActivity()).dismissProgress();
                if (message.what == 200) {
                    CodeLibelleEO codeLibelleEO = (CodeLibelleEO) ServiceUtils.parseJsonIntoObject((String) message.obj, new CodeLibelleEO());
                    // Any code other than "00", or a missing CodeLibelle, leaves the cached CGU
                    // flag as it was.
                    if (codeLibelleEO.getCodeLibelle() != null && "00".equals(codeLibelleEO.getCodeLibelle().getCode())) {
                        DataManager.instance.getClass();
                        DataManager.getInfoAssure().setValiderCGU(false);
                    }
                }
                // The dismiss call runs on every path, including failures and non-200 statuses.
                AlertHolder.instance.dismiss(cguFragment);
                super.handleMessage(message);
                return;
            // Mode 12 parses the body whatever the status and always posts exactly one banner
            // through AlertHolder. The status copied into ceamStatus is not read again.
            case 12:
                CeamBeneficiaireFragment ceamFragment = (CeamBeneficiaireFragment) this.payload;
                ceamFragment.refreshActivity();
                int ceamStatus = message.what;
                BandeauTO bandeauTO = null;
                SujetContenuTypeResponse sujetContenuTypeResponse = (SujetContenuTypeResponse) ServiceUtils.parseJsonIntoClass(SujetContenuTypeResponse.class, (String) message.obj);
                String bandeauMessage = ceamFragment.getString(2131951772);
                // The messaging button and the subject content are attached only when the reply
                // parsed, has content and codeRetour is exactly "OK". A reply of "KO" gets a plain
                // banner.
                if (sujetContenuTypeResponse != null && sujetContenuTypeResponse.getSujetContenu() != null && sujetContenuTypeResponse.getCodeRetour() != null && "OK".equals(sujetContenuTypeResponse.getCodeRetour())) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(ButtonId.BOUTON_MESSAGERIE.name());
                    bandeauTO = new BandeauTO(DialogType.ALERTE, bandeauMessage, arrayList, sujetContenuTypeResponse.getSujetContenu());
                }
                // When no banner was built above, the fallback banner has the same message but no
                // buttons or content.
                if (bandeauTO == null) {
                    bandeauTO = new BandeauTO(DialogType.ALERTE, bandeauMessage, null, null);
                }
                AlertHolder.instance.addBandeau(bandeauTO);
                super.handleMessage(message);
                return;
            // Mode 14 uses the Navigator itself as payload. The activity is reached through
            // DataManager.instance.currentActivity.
            case 14:
                Navigator navigator = (Navigator) this.payload;
                if (message.what == 200) {
                    SuiviAATReponse suiviAATReponse = (SuiviAATReponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new SuiviAATReponse());
                    AppUtils2.handleWsResponse(suiviAATReponse.getReponseWS(), DataManager.instance.currentActivity);
                    // The reply is stored and the follow-up screen shown only when arretsTravail
                    // is non-empty and a session exists. Otherwise only handleWsResponse acts.
                    if (!AppUtils.isNullOrEmpty(suiviAATReponse.getArretsTravail()) && DataManager.getSession() != null) {
                        DataManager.getSession().setSuiviAATReponse(suiviAATReponse);
                        navigator.showSuiviAat();
                    }
                } else {
                    Context currentContext = DataManager.instance.currentActivity;
                    navigator.getClass();
                    ServiceUtils.showConfirmDialog(currentContext, null, currentContext.getString(2131954211));
                }
                // Progress is dismissed last, after any dialog or navigation, and on both the
                // success and the failure path.
                DataManager.instance.currentActivity.dismissProgress();
                super.handleMessage(message);
                return;
            // Mode 15 passes the parsed reply to handleWsResponse on 200. Any other status gets a
            // confirm dialog with this mode's own string resource.
            case 15:
                CmucFormHost cmucFragment = (CmucFormHost) this.payload;
                ((BaseActivity) cmucFragment.getActivity()).dismissProgress();
                if (message.what == 200) {
                    AppUtils2.handleWsResponse(((DemandeCMUCResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new DemandeCMUCResponse())).getReponseWS(), (BaseActivity) cmucFragment.getActivity());
                } else {
                    ServiceUtils.showConfirmDialog(cmucFragment.getActivity(), null, cmucFragment.getString(2131953500));
                }
                super.handleMessage(message);
                return;
            // Mode 16 loads one payment's detail. A fragment already detached from its activity
            // skips everything except the super call.
            case 16:
                PaiementDetailFragment detailFragment = (PaiementDetailFragment) this.payload;
                if (detailFragment.getActivity() != null) {
                    ((BaseActivity) detailFragment.getActivity()).dismissProgress();
                    if (message.what == 200) {
                        DetailPaiementEO detailPaiementEO = ServiceUtils.parseDetailPaiement((String) message.obj);
                        // The cache is touched only when the parsed reply has at least one detail.
                        // An empty or null list leaves the cache and the field unchanged.
                        if (detailPaiementEO != null && detailPaiementEO.getDetailPaiements() != null && detailPaiementEO.getDetailPaiements().size() != 0) {
                            DataManager.instance.getClass();
                            // The details map is created on first use so the put below has a map
                            // to write into.
                            if (DataManager.getDetailsPaiements() == null) {
                                DataManager.instance.getClass();
                                DataManager.getSession().setDetailsPaiements(new HashMap());
                            }
                            Iterator<DetailPaiementFormateTO> it = detailPaiementEO.getDetailPaiements().iterator();
                            // The loop stops at the first detail whose identifiantPaiement equals
                            // the fragment's idPaiement. idPaiement must be non-null for the
                            // equals call.
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                DetailPaiementFormateTO next = it.next();
                                if (detailFragment.idPaiement.equals(next.getIdentifiantPaiement())) {
                                    detailPaiementFormateTO = next;
                                    break;
                                }
                            }
                            DataManager.instance.getClass();
                            // The result is cached under idPaiement even when no detail matched,
                            // in which case null is stored under that id.
                            DataManager.getDetailsPaiements().put(detailFragment.idPaiement, detailPaiementFormateTO);
                            detailFragment.detailPaiement = detailPaiementFormateTO;
                            // A match fills the screen through populateDetail. A miss shows
                            // progressView, hides progressLayout and asks for the title.
                            if (detailPaiementFormateTO != null) {
                                detailFragment.populateDetail();
                            } else {
                                detailFragment.progressView.setVisibility(View.VISIBLE);
                                detailFragment.progressLayout.setVisibility(View.GONE);
                                detailFragment.getTitleForNature();
                            }
                        }
                    }
                    // These three steps run for every attached fragment, whatever the status, and
                    // after populateDetail too.
                    detailFragment.progressView.setVisibility(View.VISIBLE);
                    detailFragment.progressLayout.setVisibility(View.GONE);
                    detailFragment.getTitleForNature();
                }
                super.handleMessage(message);
                return;
            // Mode 17 loads the payment list. It refreshes the activity first and returns without
            // calling super.
            case 17:
                PaiementListFragment listFragment = (PaiementListFragment) this.payload;
                listFragment.refreshActivity();
                if (message.what == 200) {
                    PaiementsAllEO paiementsAllEO = ServiceUtils.parsePaiementsAll((String) message.obj);
                    // A reply without a payment list gets a non-cancelable dialog with a single OK
                    // button. Its listener is built from the host activity.
                    if (paiementsAllEO.getPaiements() == null) {
                        FragmentActivity hostActivity = listFragment.getActivity();
                        String errorMessage = listFragment.getString(2131951792);
                        AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = null;
                        params.message = errorMessage;
                        params.cancelable = false;
                        builder.setPositiveButton(hostActivity.getString(android.R.string.ok), new PaymentClickListener(hostActivity));
                        builder.create().show();
                    } else {
                        DataManager.instance.getClass();
                        // Payments are marked as loaded and the detail return code is stored
                        // before the message is built.
                        DataManager.getSession().setPaiementsCharges(true);
                        DataManager.setCodeRetourDetail(paiementsAllEO.getCodeRetourDetail());
                        // buildErrorMessage receives the payment return code, whether the list is
                        // empty, and whether there are no payments while notifications are
                        // unavailable. A null result means the list can be shown.
                        String paymentMessage = PaiementsHelper.buildErrorMessage(listFragment.getActivity(), paiementsAllEO.getCodeRetourPaiement(), AppUtils.isNullOrEmpty(paiementsAllEO.getPaiements()), AppUtils.hasNoPayments() && !AppUtils.isNotificationsAvailable());
                        if (paymentMessage == null) {
                            List paiements = paiementsAllEO.getPaiements();
                            // The list is sorted in place with BeneficiaireComparator(10) before
                            // being stored. DataManager and the screen then see the same order.
                            Collections.sort(paiements, new BeneficiaireComparator(10));
                            DataManager.setPaiements(paiements);
                            listFragment.refreshList();
                            listFragment.chargerDonnees();
                        } else if (AppUtils.isNullOrEmpty(paiementsAllEO.getPaiements())) {
                            ServiceUtils.showDialogWithListener(listFragment.getActivity(), null, listFragment.getString(2131952944), paymentMessage, null);
                        } else {
                            ServiceUtils.showDialogWithListener(listFragment.getActivity(), null, listFragment.getString(2131952340), paymentMessage, new PaymentClickListener(0, listFragment, paiementsAllEO));
                        }
                    }
                    // The detail return code is stored again here. This also covers the null-list
                    // path, which skipped the earlier store.
                    DataManager.setCodeRetourDetail(paiementsAllEO.getCodeRetourDetail());
                    return;
                }
                // Any status other than 200 shows a confirm dialog with the same string resource
                // used for a null list.
                ServiceUtils.showConfirmDialog(listFragment.getActivity(), null, listFragment.getString(2131951792));
                return;
            // Mode 18 shows a payment detail inside a list screen. A detached fragment skips
            // everything except the super call.
            case 18:
                AbstractPaiementsFragment paiementsFragment = (AbstractPaiementsFragment) this.payload;
                if (paiementsFragment.getActivity() != null) {
                    ((BaseActivity) paiementsFragment.getActivity()).dismissProgress();
                    if (message.what == 200) {
                        paiementsFragment.afficherDetail(ServiceUtils.parseDetailPaiement((String) message.obj));
                    } else {
                        ServiceUtils.showActivityMessage(paiementsFragment.getActivity(), paiementsFragment.getString(2131951792));
                    }
                    // The loading flag is cleared on both the success and the failure path, before
                    // the list is refreshed.
                    paiementsFragment.chargementEnCours.set(false);
                    // The refresh runs only when the list view is an ExpandableListView with an
                    // adapter. The cast requires that adapter to be a BaseExpandableListAdapter.
                    if ((paiementsFragment.getListView() instanceof ExpandableListView) && ((ExpandableListView) paiementsFragment.getListView()).getExpandableListAdapter() != null) {
                        ((BaseExpandableListAdapter) ((ExpandableListView) paiementsFragment.getListView()).getExpandableListAdapter()).notifyDataSetChanged();
                    }
                }
                super.handleMessage(message);
                return;
            case 19:
                handleTpiacsResponse(message);
                return;
            // Mode 20 uses an Activity as payload, which must also be a BaseActivity. On 200 it
            // shows the reply's HTML through Navigator, and on any other status it shows a confirm
            // dialog.
            case 20:
                Activity activity = (Activity) this.payload;
                ((BaseActivity) activity).dismissProgress();
                if (message.what == 200) {
                    FichierHTMLResponse fichierHTMLResponse = (FichierHTMLResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new FichierHTMLResponse());
                    Navigator htmlNavigator = Navigator.getInstance();
                    String fichierHtml = fichierHTMLResponse.getFichierHtml();
                    htmlNavigator.getClass();
                    htmlNavigator.showHtml(fichierHtml);
                } else {
                    ServiceUtils.showConfirmDialog(activity, null, activity.getString(2131952929));
                }
                super.handleMessage(message);
                return;
            case 21:
                handleHtmlResponse(message);
                return;
            // The default branch treats message.what as a dialog event, not a network status.
            default:
                int dialogWhat = message.what;
                // These are Android's DialogInterface button codes, neutral (-3), negative (-2)
                // and positive (-1). message.obj is the click listener and payload is a
                // WeakReference to the dialog. The listener receives whatever get() returns.
                if (dialogWhat == -3 || dialogWhat == -2 || dialogWhat == -1) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.payload).get(), message.what);
                    return;
                }
                // A what of 1 means message.obj is the dialog to dismiss. Any other value is
                // ignored.
                if (dialogWhat == 1) {
                    ((DialogInterface) message.obj).dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Sets mode 22, which no case lists, so every message goes to the default branch. payload
     * stays null, and the Looper is the calling thread's.
     */
    public ResponseHandler() {
        this.mode = 22;
    }

    /**
     * Binds to the calling thread's Looper. This thread must have a Looper, or the Handler
     * constructor fails.
     */
    public ResponseHandler(int i, Object obj) {
        this.mode = i;
        this.payload = obj;
    }

    /**
     * Takes an explicit Looper, so messages are handled on that Looper's thread. The argument
     * order differs from the other constructor: payload first, mode last.
     */
    public ResponseHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.mode = i;
        this.payload = obj;
    }
}
