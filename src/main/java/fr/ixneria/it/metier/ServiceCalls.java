/*
 * Builds request objects for the app's server operations and sends them all through one path. Most
 * entry points fill a BaseRequest subclass from the insured-person data held by DataManager and
 * call sendRequestEncoded. That method checks connectivity and passes authenticated calls whose
 * access token has expired to a BackgroundTask. Otherwise it serializes the request with Gson, can
 * URL-encode the JSON, and gives a RequestThread to ServiceCache.execute along with the caller's
 * callback. Problems found before sending are reported by posting message 100 to the caller's
 * Handler. Several public methods are alternative names that forward their arguments unchanged.
 */
package fr.ixneria.it.metier;

import app.di.factory.AlertHolder;
import app.capture.DialogHelper;
import app.auth.LoginMessageHandler;
import app.date.DateUtils;
import network.ResponseHandler;
import requests.RequestTask;
import runnables.DisconnectTask;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import fr.ixneria.it.activity.ConnectivityReceiver;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.nouveaune.DeclarationNouveauNeDepotRequest;
import fr.ixneria.it.entityro.demandes.nouveaune.DeclarationNouveauNeRequest;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesRequest;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.request.DetailPaiementRequest;
import fr.ixneria.it.entityro.request.FichierHTMLRequest;
import fr.ixneria.it.entityro.request.PaiementsRequest;
import fr.ixneria.it.entityro.request.SujetContenuTypeRequest;
import fr.ixneria.it.entityto.InfosSupTO;
import fr.ixneria.it.entityto.InfosSupVUPATO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfoAssureTO;
import fr.ixneria.it.entityto.pgm1.InfosBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppSection2;
import fr.ixneria.it.tools.DemandeType;
import fr.ixneria.it.tools.HelpSection;
import fr.ixneria.it.tools.InfoPage;
import fr.ixneria.it.tools.Constante.DEMANDEUR;
import fr.ixneria.it.tools.ServiceEndpoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public abstract class ServiceCalls {
    public static final int SUCCESS_CODE;

    static {
        SUCCESS_CODE = 0;
        ServiceEndpoint endpoint = ServiceEndpoint.BI_J;
    }

    /**
     * Uses Encoding.DEFAULT, so the serialized JSON goes out without URL-encoding.
     */
    public static void sendRequest(boolean requiresAuth, BaseRequest baseRequest, ApiOperation operation, Handler callbackHandler, ResponseCallback callback) {
        sendRequestEncoded(requiresAuth, baseRequest, operation, callbackHandler, callback, Encoding.DEFAULT);
    }

    /** The call of sendRequest under the name the CSS screens give it. */
    public static void send(boolean requiresAuth, BaseRequest baseRequest, ApiOperation operation, Handler callbackHandler, ResponseCallback callback) {
        sendRequest(requiresAuth, baseRequest, operation, callbackHandler, callback);
    }

    /**
     * Callers must handle message 100 with both arguments 0 on callbackHandler, because the method
     * returns without touching callback when offline or when serialization fails. When
     * requiresAuth is true, DataManager must already hold an access token, since its expiration
     * date is read.
     */
    public static void sendRequestEncoded(boolean requiresAuth, BaseRequest baseRequest, ApiOperation operation, Handler callbackHandler, ResponseCallback callback, Encoding encoding) {
        String isoEncoded = "";
        // Connectivity is checked first, so no token check, serialization or thread creation
        // happens while offline.
        if (!ConnectivityReceiver.isConnected()) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(100, 0, 0));
            return;
        }
        if (requiresAuth) {
            Calendar now = Calendar.getInstance();
            // Calendar.after is true only strictly after the expiration instant, so a token that
            // expires at the current millisecond still counts as valid.
            if (now.after(DataManager.getInstance().getAccessTokenTO().getDateExpiration())) {
                // The session has expired: the request is handed over to a background task
                ResponseHandler responseHandler = new ResponseHandler(requiresAuth, baseRequest, operation, callbackHandler, callback);
                new BackgroundTask(responseHandler, 0).execute(new String[0]);
                return;
            }
        }
        Gson gson = new GsonBuilder().create();
        String json;
        try {
            // Gson serializes the request's fields by reflection. A JsonParseException, which
            // includes Gson's JsonIOException, is reported as message 100 and leaves json empty,
            // so the block below is skipped.
            json = gson.toJson(baseRequest);
        } catch (JsonParseException e) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(100, 0, 0));
            json = "";
        }
        // An empty json skips encoding and sending altogether. A non-null request always
        // serializes to at least braces, so in practice only the failure above leads here.
        if (!TextUtils.isEmpty(json)) {
            switch (encoding) {
                case ISO:
                    try {
                        // URL-encoding turns {"a":1} into %7B%22a%22%3A1%7D. ISO and UTF8 differ
                        // on non-ASCII text: é becomes %E9 here and %C3%A9 under UTF8.
                        isoEncoded = URLEncoder.encode(json, StandardCharsets.ISO_8859_1.name());
                    } catch (UnsupportedEncodingException e22) {
                        // Neither this catch nor the UTF8 one below can fire in practice, because
                        // every Java platform must support ISO-8859-1 and UTF-8. If one did fire,
                        // json would become empty here and null below.
                        e22.printStackTrace();
                    }
                    json = isoEncoded;
                    break;
                case UTF8:
                    try {
                        json = URLEncoder.encode(json, StandardCharsets.UTF_8.name());
                        break;
                    } catch (UnsupportedEncodingException e2) {
                        Log.e("ERREUR ENCODE", "sujetsMessage", e2);
                        Log.i("Erreur", e2.getMessage(), e2);
                        json = null;
                        break;
                    }
                // Encoding.DEFAULT keeps the raw JSON.
                default:
                    break;
            }
            // The operation id is used as the endpoint both by the RequestTask and by the
            // RequestThread, and the isPostMethod flag is passed on to the RequestThread.
            String endpoint = operation.getOperationId();
            boolean post = operation.isPostMethod();
            RequestTask requestTask = new RequestTask(23, callbackHandler, endpoint, false);
            // The thread is only created here. This method never starts it; it hands it to
            // ServiceCache.execute together with callback.
            Thread contentRetriever = new Thread(new RequestThread(endpoint, requiresAuth, json, post, requestTask, callbackHandler));
            ServiceCache.execute(contentRetriever, callback);
        }
    }

    /** The screens' name for {@link #sendRequestEncoded}. */
    public static void sendRequestWithEncoding(boolean requiresAuth, BaseRequest baseRequest, ApiOperation operation, Handler callbackHandler, ResponseCallback callback, Encoding encoding) {
        sendRequestEncoded(requiresAuth, baseRequest, operation, callbackHandler, callback, encoding);
    }

    /**
     * Goes straight to a RequestThread with a null endpoint and body and no authentication, so no
     * token check or Gson step happens. When offline it posts message 100, the same as
     * sendRequestEncoded.
     */
    public static void fetchBouquet(Handler callbackHandler, ResponseCallback callback) {
        if (!ConnectivityReceiver.isConnected()) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(100, 0, 0));
            return;
        }
        Thread contentRetriever = new Thread(new RequestThread(null, false, null, false, new RequestTask(23, callbackHandler, null, false), callbackHandler));
        // The name labels the thread so it can be told apart in thread dumps and logs.
        contentRetriever.setName("thread-bouquet");
        ServiceCache.execute(contentRetriever, callback);
    }

    /**
     * Reads the insured person from DataManager, so that data must be loaded before this is
     * called. The attached beneficiaries, postal address and caisse come from there, while the
     * second parent's NIR and the child come from the caller.
     */
    public static void declareNewborn(String nirSecondParent, InfosEnfantsTO child, DEMANDEUR parent, Handler callbackHandler, ResponseCallback callback) {
        DeclarationNouveauNeRequest declarationNouveauNeRequest = new DeclarationNouveauNeRequest();
        InfoAssureTO infoAssure = DataManager.getInfoAssure();
        declarationNouveauNeRequest.setBenefRattaches(infoAssure.getBeneficiaires());
        declarationNouveauNeRequest.setAdressePostale(infoAssure.getAdressePostaleObjet());
        declarationNouveauNeRequest.setCaisse(infoAssure.getInfosCaisse());
        declarationNouveauNeRequest.setNirSecondParent(nirSecondParent);
        declarationNouveauNeRequest.setEnfant(child);
        // equals is called on the constant, so a null parent gives false instead of throwing. Only
        // MERE sets mereDeclarant to true.
        declarationNouveauNeRequest.setMereDeclarant(DEMANDEUR.MERE.equals(parent));
        sendRequestEncoded(true, declarationNouveauNeRequest, ApiOperation.EVVOVEX_DECLARATION_NN, callbackHandler, callback, Encoding.DEFAULT);
    }

    /** The screens' name for {@link #declareNewborn}. */
    public static void sendNewbornDeclaration(String nirSecondParent, InfosEnfantsTO child, DEMANDEUR parent, Handler callbackHandler, ResponseCallback callback) {
        declareNewborn(nirSecondParent, child, parent, callbackHandler, callback);
    }

    /**
     * Unlike declareNewborn, this sends the child as a one-element list of InfosBeneficiaireTO
     * holding only the surname, first name and birth date.
     */
    public static void declareNewbornDeposit(IdentificationBeneficiaireTO secondParent, InfosEnfantsTO child, List documents, Integer parentIndex, Handler callbackHandler, ResponseCallback callback) {
        DeclarationNouveauNeDepotRequest request = new DeclarationNouveauNeDepotRequest();
        InfoAssureTO infoAssure = DataManager.getInfoAssure();
        request.setAdressePostale(infoAssure.getAdressePostaleObjet());
        request.setCaisse(infoAssure.getInfosCaisse());
        request.secondParent = secondParent;
        ArrayList<InfosBeneficiaireTO> list = new ArrayList<>();
        InfosBeneficiaireTO benef = new InfosBeneficiaireTO();
        benef.setNomPatronymique(child.getNom());
        benef.setPrenom(child.getPrenom());
        benef.setDateNaissance(child.getDateNaissance());
        list.add(benef);
        request.enfants = list;
        request.setDocuments(documents);
        // parentIndex picks who receives the mail. Null or 0 selects parent 1, and 1 selects
        // parent 2. Any other value, such as 2, sets both flags to false.
        if (parentIndex == null) {
            request.setParent1DestinataireCourrier(true);
            request.setParent2DestinataireCourrier(false);
        } else {
            request.setParent1DestinataireCourrier(parentIndex.intValue() == 0);
            request.setParent2DestinataireCourrier(parentIndex.intValue() == 1);
        }
        sendRequestEncoded(true, request, ApiOperation.EVVOVEX_DECLARATION_NN_DEPOT, callbackHandler, callback, Encoding.DEFAULT);
    }

    public static void logout(LoginMessageHandler callbackHandler, ResponseCallback callback) {
        // Both banner queues are emptied before the session check, so they are cleared even when
        // the method returns early. The casts need both fields to hold LinkedList instances.
        DialogHelper pendingLists = AlertHolder.helper;
        ((LinkedList) pendingLists.pendingBandeaux).clear();
        ((LinkedList) pendingLists.displayedBandeaux).clear();
        // Both the session field and getSession() are checked. If either is null, message 100 is
        // posted and no disconnect thread is created.
        if (DataManager.INSTANCE.session == null || DataManager.getSession() == null) {
            callbackHandler.sendMessage(callbackHandler.obtainMessage(100, 0, 0));
            return;
        }
        Thread thread = new Thread(new DisconnectTask(24, callbackHandler));
        thread.setName("thread-deconnexion");
        ServiceCache.execute(thread, callback);
    }

    /**
     * Builds the same infosSup block as fetchLastPayments from DataManager's insured person, and
     * includeDecomptes sets withDecomptes.
     */
    public static void fetchPaymentDetails(Handler callbackHandler, boolean includeDecomptes, boolean cacherMessage, ResponseCallback callback) {
        DetailPaiementRequest request = new DetailPaiementRequest();
        InfosSupVUPATO infosSupVUPATO = new InfosSupVUPATO();
        infosSupVUPATO.setCaisse(DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse());
        infosSupVUPATO.setNirUnique(DataManager.getInfoAssure().isNirUnique());
        infosSupVUPATO.setBeneficiaires(DataManager.getInfoAssure().getIdentificationBeneficiaire());
        infosSupVUPATO.setAdresse(DataManager.getInfoAssure().getAdressePostaleObjet());
        infosSupVUPATO.setInfosCaisse(DataManager.getInfoAssure().getInfosCaisse());
        request.setInfosSup(infosSupVUPATO);
        request.setWithDecomptes(includeDecomptes);
        // cacherMessage wins: the payments come from the notification data and the ids stay unset.
        // Otherwise the selected payments' identifiers are sent in list order. With no selection
        // at all, neither field is set, while an empty selection sends an empty id list.
        if (cacherMessage) {
            request.setInfosPaiement(DataManager.getNotificationData().getNotificationsPaiement().getListePaiements());
        } else if (DataManager.getSelectedPayments() != null) {
            List<PaiementTO> selectedPayments = DataManager.getSelectedPayments();
            List<String> ids = new ArrayList<>();
            for (PaiementTO paiement : selectedPayments) {
                ids.add(paiement.getIdentifiantPaiement());
            }
            request.setIdPaiements(ids);
        }
        sendRequestEncoded(true, request, ApiOperation.PAIEMENTS_DETAIL, callbackHandler, callback, Encoding.DEFAULT);
    }

    /**
     * Wraps the caller's change with a default identification from ServiceUtils and sends it with
     * authentication and without encoding.
     */
    public static void updateContactInfo(ModifierCoordonneesTO demandeModification, Handler callbackHandler, ResponseCallback callback) {
        ModifierCoordonneesRequest modifierCoordonneesRequest = new ModifierCoordonneesRequest();
        modifierCoordonneesRequest.setIdentification(ServiceUtils.createDefaultIdentification());
        modifierCoordonneesRequest.setDemandeModification(demandeModification);
        sendRequestEncoded(true, modifierCoordonneesRequest, ApiOperation.PROFIL_MODIFIER_COORDONNEES, callbackHandler, callback, Encoding.DEFAULT);
    }

    public static void fetchLastPayments(Handler callbackHandler, ResponseCallback callback) {
        PaiementsRequest paiementsRequest = new PaiementsRequest();
        // Sets the payment count to 50 and the window to the six months that end today.
        paiementsRequest.setNbPaiements(50);
        InfosSupVUPATO infosSupVUPATO = new InfosSupVUPATO();
        infosSupVUPATO.setCaisse(DataManager.getInfoAssure().getInfosCaisse().getCodeCaisse());
        infosSupVUPATO.setNirUnique(DataManager.getInfoAssure().isNirUnique());
        infosSupVUPATO.setBeneficiaires(DataManager.getInfoAssure().getIdentificationBeneficiaire());
        infosSupVUPATO.setAdresse(DataManager.getInfoAssure().getAdressePostaleObjet());
        infosSupVUPATO.setInfosCaisse(DataManager.getInfoAssure().getInfosCaisse());
        paiementsRequest.setInfosSup(infosSupVUPATO);
        Calendar cal = Calendar.getInstance();
        // dateFin has to be formatted before the cal.add below, because that call shifts the same
        // Calendar in place. add clamps the day to the end of a shorter month, so a 31st moved
        // back six months into a 30-day month gives the 30th.
        paiementsRequest.setDateFin(DateUtils.formatCalendar("yyyyMMdd", cal));

        cal.add(Calendar.MONTH, -6);
        paiementsRequest.setDateDebut(DateUtils.formatCalendar("yyyyMMdd", cal));
        sendRequestEncoded(true, paiementsRequest, ApiOperation.PAIEMENTS_DERNIERS, callbackHandler, callback, Encoding.DEFAULT);
    }

    /**
     * Goes through sendRequest, so it needs authentication and sends an unencoded body. The regime
     * is taken from the stored caisse info.
     */
    public static void fetchMessageContent(Handler callbackHandler, String sujetId, ResponseCallback callback) {
        SujetContenuTypeRequest request = new SujetContenuTypeRequest(sujetId);
        InfosSupTO infosSupTO = new InfosSupTO();
        infosSupTO.setRegime(DataManager.getInfoAssure().getInfosCaisse().getRegimeAttache());
        request.setInfosSup(infosSupTO);
        sendRequest(true, request, ApiOperation.MESSAGERIE_CONTENU_MSG_SERVICE, callbackHandler, callback);
    }

    /**
     * Needs no authentication. The HTML type is the constant's name, so InfoPage.GENERIQUE gives
     * GENERIQUE.
     */
    public static void fetchHtmlFile(InfoPage page, Handler callbackHandler, ResponseCallback callback) {
        String htmlType = page.name();
        FichierHTMLRequest request = new FichierHTMLRequest();
        request.setTypeFichierHtml(htmlType);
        sendRequestEncoded(false, request, ApiOperation.FICHIER_HTML, callbackHandler, callback, Encoding.DEFAULT);
    }

    /**
     * Builds the same FichierHTMLRequest as fetchHtmlFile with the type fixed to GENERIQUE, plus a
     * category, message type and code taken from the three arguments. name() and getMValue() are
     * called on them, so a null argument throws NullPointerException.
     */
    public static void fetchGenericHtmlMessage(AppSection2 appSection, HelpSection helpSection, DemandeType demande, Handler callbackHandler, ResponseCallback callback) {
        String html = InfoPage.GENERIQUE.name();
        String categorie = appSection.getMValue();
        String typeMessage = helpSection.name();
        String codeMessage = demande.name();
        FichierHTMLRequest request = new FichierHTMLRequest();
        request.setTypeFichierHtml(html);
        request.setCategorieMessage(categorie);
        request.setTypeMessage(typeMessage);
        request.setCodeMessage(codeMessage);
        sendRequestEncoded(false, request, ApiOperation.FICHIER_HTML, callbackHandler, callback, Encoding.DEFAULT);
    }

    /** The screens' names for {@link #fetchGenericHtmlMessage}: the help page of a request. */
    public static void requestContent(AppSection2 appSection, HelpSection helpSection, DemandeType demande, Handler callbackHandler, ResponseCallback callback) {
        fetchGenericHtmlMessage(appSection, helpSection, demande, callbackHandler, callback);
    }

    /**
     * loadHelp and openHelp forward their arguments unchanged, the same way requestContent does.
     */
    public static void loadHelp(AppSection2 appSection, HelpSection helpSection, DemandeType demande, Handler callbackHandler, ResponseCallback callback) {
        fetchGenericHtmlMessage(appSection, helpSection, demande, callbackHandler, callback);
    }

    public static void openHelp(AppSection2 appSection, HelpSection helpSection, DemandeType demande, Handler callbackHandler, ResponseCallback callback) {
        fetchGenericHtmlMessage(appSection, helpSection, demande, callbackHandler, callback);
    }
}
