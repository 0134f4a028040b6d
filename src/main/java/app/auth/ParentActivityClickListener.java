/*
 * Routes a click to one of 30 branches for a ParentActivity, picked by the action code fixed at
 * construction. Most branches call the activity's navigator or a ParentActivity method. Several
 * build a request object, show progress and send it through ServiceCalls.sendRequest with a
 * callback that receives the reply. The state read here includes the activity's lastClickTime and
 * hasRedirected, the responses and configuration held by DataManager, and the insured's data from
 * DataManager.getInfoAssure.
 */
package app.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.base.EmailConfirmFragment;
import app.callback.ServiceResponseHandler;
import app.depot.DeferredActionRunner;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import app.text.PresenterLauncher;
import app.ui.BaseActivity;
import app.ui.tools.HomeFragment;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteRequest;
import fr.ixneria.it.entityro.demandes.gluten.GlutenDemandesPrecedentesRequest;
import fr.ixneria.it.entityro.demandes.gluten.GlutenListeProduitsRequest;
import fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHRequest;
import fr.ixneria.it.entityto.BandeauTO;
import fr.ixneria.it.entityto.IdentificationTODemandes;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils2;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.DocumentType;
import fr.ixneria.it.tools.NotificationScreen;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.ScreenTag;
import fr.ixneria.it.tools.AccessRight;
import fr.ixneria.it.tools.TagTableauDeBord;

import java.util.ArrayList;

// OnClickListener for ParentActivity; `action` selects the behavior in the switch.
public final class ParentActivityClickListener implements View.OnClickListener {
    public final int action;

    public final ParentActivity activity;

    public ParentActivityClickListener(fr.ixneria.it.activity.ParentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ParentActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // Delegates entirely to the activity, with none of the debounce or access check
                // that case 1 applies inline.
                activity.requestFspEligibility();
                return;
            }
            case 1: {
                // ignore clicks closer than 300 ms to the previous one
                if (System.currentTimeMillis() - activity.lastClickTime < 300) {
                    return;
                }
                // Only accepted clicks move the timestamp. After a click at 1000 ms, one at 1250
                // ms is dropped (250 < 300) without updating it, so one at 1310 ms goes through.
                activity.lastClickTime = System.currentTimeMillis();
                // Without this access right no request is sent, and showServiceDebrayeError is
                // called instead.
                if (AccessRight.accesOK(AccessRight.DEMARCHES_FSPV2)) {
                    activity.showProgress();
                    Navigator navigator = Navigator.getInstance();
                    fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteRequest bean = new fr.ixneria.it.entityro.demandes.fspV2.FSPEligibiliteRequest();
                    // The reply goes to the shared Navigator's callbackHandler rather than an
                    // activity callback. DataManager's current activity is passed, not this
                    // listener's activity.
                    ServiceCalls.sendRequest(true, bean, ApiOperation.EVVOVEX_FSP_ELIGIBILITE_V2, navigator.callbackHandler, DataManager.instance.currentActivity);
                } else {
                    ServiceUtils.showServiceDebrayeError(activity);
                }
                return;
            }
            case 2: {
                // Once hasRedirected is set, the click only shows a short toast and never calls
                // openDemarches.
                if (activity.hasRedirected) {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(2131952652), Toast.LENGTH_SHORT).show();
                } else {
                    activity.navigator.openDemarches();
                }
                return;
            }
            case 3: {
                activity.navigator.openAccount();
                return;
            }
            case 4: {
                // Progress is shown before the request goes out, and the activity's gluten
                // callback receives the reply.
                activity.showProgress();
                fr.ixneria.it.entityro.demandes.gluten.GlutenListeProduitsRequest bean = new fr.ixneria.it.entityro.demandes.gluten.GlutenListeProduitsRequest();
                ServiceCalls.sendRequest(true, bean, ApiOperation.EVVOVEX_GLUTEN_LISTE_PRODUITS, activity.getGlutenCallback(), activity);
                return;
            }
            case 5: {
                activity.showProgress();
                fr.ixneria.it.entityro.demandes.gluten.GlutenDemandesPrecedentesRequest bean = new fr.ixneria.it.entityro.demandes.gluten.GlutenDemandesPrecedentesRequest();
                // The list must exist before the loop, since entries are added through
                // getBeneficiaires().
                bean.setBeneficiaires(new ArrayList<>());
                // Adds one entry per beneficiary, then appends the insured last. With two
                // beneficiaries the request carries three identifications; with none, only the
                // insured.
                for (fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO beneficiaire : DataManager.getInfoAssure().getBeneficiaires()) {
                    fr.ixneria.it.entityto.IdentificationTODemandes identification = new fr.ixneria.it.entityto.IdentificationTODemandes();
                    identification.setNirBeneficiaire(new fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO(beneficiaire));
                    bean.getBeneficiaires().add(identification);
                }
                fr.ixneria.it.entityto.pgm1.InfoAssureTO infoAssure = DataManager.getInfoAssure();
                fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO beneficiare = new fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO(infoAssure);
                fr.ixneria.it.entityto.IdentificationTODemandes identification = new fr.ixneria.it.entityto.IdentificationTODemandes();
                identification.setNirBeneficiaire(beneficiare);
                bean.getBeneficiaires().add(identification);
                ServiceCalls.sendRequest(true, bean, ApiOperation.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES, activity.getGlutenHistoriqueCallback(), activity);
                return;
            }
            case 6: {
                activity.showProgress();
                fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHRequest historiqueDshRequest = new fr.ixneria.it.entityro.documents.historiquedsh.HistoriqueDSHRequest();
                fr.ixneria.it.entityto.pgm1.InfoAssureTO infoAssure = DataManager.getInfoAssure();
                String nirOd = infoAssure.getNirOD();
                fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO beneficiareHist = new fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO(infoAssure);
                // Pairs the value from getNirOD with an identification built from the same insured
                // record.
                fr.ixneria.it.entityto.IdentificationTODemandes identification = new fr.ixneria.it.entityto.IdentificationTODemandes(nirOd, beneficiareHist);
                historiqueDshRequest.setIdentification(identification);
                ServiceCalls.sendRequest(true, historiqueDshRequest, ApiOperation.DOCUMENT_HISTORIQUE_DSH, activity.getHistoriqueDshCallback(), activity);
                return;
            }
            case 7: {
                activity.navigator.openByTag(ScreenTag.DEMANDE_RECOURS_CONTRE_TIERS_TAG, null);
                return;
            }
            case 8: {
                Navigator.openExternalUrl(ConfigKey.url_ameli);
                return;
            }
            case 9: {
                activity.navigator.openPayments();
                return;
            }
            case 10: {
                activity.navigator.openScreen(Screen.ECR_MENU, null);
                return;
            }
            case 11: {
                Navigator.openExternalUrl(ConfigKey.url_annuairesante);
                return;
            }
            case 12: {
                Navigator navigator = activity.navigator;
                // Checks run in order: a missing email wins over any held messages, then held
                // received messages, then held sent messages. Only when neither response is held
                // are subjects loaded first.
                if (HomeFragment.isEmailMissing()) {
                    // With an email missing, a banner holding EmailConfirmFragment and a message
                    // string is queued only while messaging is off in configuration; otherwise the
                    // click has no effect.
                    if (!DataManager.instance.config.messagerieEnabled) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ARG_MSG", DataManager.instance.currentActivity.getString(2131953589));
                        AlertHolder.bandeaux.addBandeau(new BandeauTO(EmailConfirmFragment.class, bundle));
                    }
                } else if (DataManager.instance.hasResponse(ApiOperation.MESSAGERIE_MESSAGES_RECUS)) {
                    navigator.openReceivedMessages();
                } else if (DataManager.instance.hasResponse(ApiOperation.MESSAGERIE_MESSAGES_ENVOYES)) {
                    navigator.openSentMessages();
                } else {
                    BaseActivity baseActivity = DataManager.instance.currentActivity;
                    // The code 4 and the navigator go into the DeferredActionRunner handed to
                    // ensureSubjectsLoaded.
                    int i = 4;
                    PresenterLauncher.INSTANCE.ensureSubjectsLoaded(baseActivity, new app.depot.DeferredActionRunner(i, navigator));
                }
                return;
            }
            case 13: {
                activity.onHeaderAction();
                return;
            }
            case 14: {
                activity.navigator.openByTag(ScreenTag.LISTE_RELEVES_MENSUELS_TAG, null);
                return;
            }
            case 15: {
                activity.navigator.openByTag(ScreenTag.PARAMETRES_TAG, null);
                return;
            }
            case 16: {
                activity.navigator.openByTag(ScreenTag.NOTIFICATIONS_TAG, null);
                // Besides opening notifications, the click records a dashboard tag for the
                // notifications screen through AppUtils2.trackTag.
                TagTableauDeBord tag = new TagTableauDeBord(fr.ixneria.it.tools.NotificationScreen.MES_NOTIFICATIONS);
                AppUtils2.trackTag(tag, activity);
                return;
            }
            case 17: {
                activity.navigator.openHome(false);
                return;
            }
            case 18: {
                activity.navigator.openByTag(ScreenTag.DEMANDE_IJ_TAG, null);
                return;
            }
            case 19: {
                activity.requestNewbornInitialisation();
                return;
            }
            case 20: {
                activity.handleDoubleRattachementState();
                return;
            }
            case 21: {
                activity.navigator.openByTag(ScreenTag.SAISIE_CAUSE_PVD_TAG, null);
                return;
            }
            case 22: {
                // Cases 22 and 23 both call openDocumentDepot and differ only in the DocumentType
                // passed.
                activity.navigator.openDocumentDepot(fr.ixneria.it.tools.DocumentType.SELLETRA_CERTIF_MEDICAL_ATMP);
                return;
            }
            case 23: {
                activity.navigator.openDocumentDepot(fr.ixneria.it.tools.DocumentType.SELLETRA_FEUILLE_SOINS_SANS_ORD);
                return;
            }
            case 24: {
                activity.navigator.openDocuments(null);
                return;
            }
            case 25: {
                // The home's profile card.
                activity.navigator.openAttestations();
                return;
            }
            case 26: {
                activity.openCcvDemand();
                return;
            }
            case 27: {
                activity.navigator.openHelp();
                return;
            }
            case 28: {
                activity.requestReleveFiscal();
                return;
            }
            // Every code outside 0 to 28, negatives included, lands here and calls openCssDemand.
            default: {
                activity.openCssDemand();
                return;
            }
        }
    }
}
