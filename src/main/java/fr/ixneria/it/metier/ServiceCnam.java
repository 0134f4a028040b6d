/*
 * Builds and sends requests to a remote service, with one static wrapper per business operation.
 * Most wrappers build a request object with CreateObjectRequest or take one ready-made, then hand
 * it to appelService together with an OperationIdEnum. appelService checks the network first. In
 * connected mode it also checks the access-token expiry and refreshes the token before going on.
 * It then serializes the request to JSON, optionally re-encodes it, and passes it to
 * AppelHTTP.getService. Results and errors come back to the caller only as messages posted on the
 * supplied Handler, with the what codes 100, 120 and 200 used directly here.
 */
package fr.ixneria.it.metier;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.data.BandeauManager;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.commandecartevitale.CommandeCarteVitaleRequest;
import fr.ixneria.it.entityro.creationcompte.AuthentificationRenforceeRequest;
import fr.ixneria.it.entityro.creationcompte.EligibiliteCreationImmediateRequest;
import fr.ixneria.it.entityro.demandes.ceam.PVDCEAMRequest;
import fr.ixneria.it.entityro.profil.GenererNouveauCodeOTPRequest;
import fr.ixneria.it.entityro.profil.InitialisationChangementCoordBancaireRequest;
import fr.ixneria.it.entityro.profil.ModifierAdresseRequest;
import fr.ixneria.it.entityro.profil.ModifierCoordonneesBancairesRequest;
import fr.ixneria.it.entityro.profil.VerifierSaisieIBANRequest;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.entityro.request.ConnexionRequest;
import fr.ixneria.it.entityro.request.FinaliserCreationCompteRequest;
import fr.ixneria.it.entityto.AuthentificationTO;
import fr.ixneria.it.entityto.DemandeModificationTO;
import fr.ixneria.it.entityto.DocumentTO;
import fr.ixneria.it.entityto.MessageTO;
import fr.ixneria.it.entityto.ModifierCoordonneesTO;
import fr.ixneria.it.entityto.PaiementTO;
import fr.ixneria.it.entityto.SecteurTO;
import fr.ixneria.it.entityto.pgm1.BeneficiaireCMUCTO;
import fr.ixneria.it.entityto.pgm1.IdentificationBeneficiaireTO;
import fr.ixneria.it.entityto.pgm1.InfosEnfantsTO;
import fr.ixneria.it.tools.Constante;
import fr.ixneria.it.tools.Utils;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class ServiceCnam {
	
	/**
	 * Log tag; it is the fully qualified class name, so debug output can be filtered by class.
	 */
	private static final String TAG = ServiceCnam.class.getName();
	/**
	 * Single target server for the whole class: each AppelHTTP.getService call made here passes
	 * this value, so switching environments means changing only this constant.
	 */
	private static final Constante.ServeurEnum serveur = Constante.ServeurEnum.BI_J;
	
	/**
	 * Exposes the fixed server constant so other code can learn which environment these calls
	 * target.
	 */
	public static Constante.ServeurEnum getServeur() {
		return serveur;
	}
		
	/**
	 * No instances: every member is static and this class holds no state of its own between calls.
	 */
	private ServiceCnam() {}
	
	/**
	 * Convenience overload that sends the JSON body unchanged, through ENCODAGE.DEFAULT.
	 */
	public static void appelService(boolean pModeConnecte, final BaseRequest pRequest, final Constante.OperationIdEnum pOperation, final Handler webHandler, final FragmentOrActivity pFragmentOrActivity) {
		appelService(pModeConnecte, pRequest, pOperation, webHandler, pFragmentOrActivity, ENCODAGE.DEFAULT);
	}
	
	/**
	 * Central pipeline for operation-based calls: network check, then token expiry, then
	 * serialization, then encoding, then the HTTP call. Each early exit returns without throwing,
	 * so the caller learns the outcome only through webHandler. pModeConnecte selects whether the
	 * access token is checked and passed on to AppelHTTP.
	 */
	public static void appelService(final boolean pModeConnecte, final BaseRequest pRequest, final Constante.OperationIdEnum pOperation, final Handler webHandler, final FragmentOrActivity pFragmentOrActivity, ENCODAGE encodage) {
		
		String lParam = null;

		// The helper returns true when there is no network. In that case code 100 is posted and
		// nothing is serialized or sent.
		if (ServiceCnam.isNetworkAvailableServiceCnam()) {
			webHandler.sendMessage(webHandler.obtainMessage(100, 0, 0));
			return;
		}

		// Jeton expiré : on le rafraîchit puis on relance l'appel
		if( pModeConnecte &&
			Calendar.getInstance().after(DataManager.getInstance().getAccessTokenTO().getDateExpiration()) ){
			// Runs only in connected mode, and only once the current time is past the stored
			// expiry. A connected call therefore needs DataManager to already hold an access
			// token. The anonymous Handler binds to the calling thread's Looper, so this path must
			// run on a thread that has one.
			AppelHTTP.refreshAccessToken(new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Any refresh result other than 200 is turned into code 120 on the caller's
					// handler. On 200 the whole method runs again, repeating the network check and
					// the expiry test against the refreshed token.
					if(msg.what != 200) {
						webHandler.sendMessage(webHandler.obtainMessage(120, 0, 0));
					} else {
						appelService(pModeConnecte, pRequest, pOperation, webHandler, pFragmentOrActivity);
					}
				}
			});
			return;
		}
		
		// The handler is passed along with the request, so serialization can post to the caller's
		// handler on its own.
		lParam = ParseJson.parseObjectToJson(pRequest, webHandler);
		
		// An empty or null JSON string stops the call here; this method then sends nothing itself.
		if(TextUtils.isEmpty(lParam))return;
		
		// Logs the raw JSON before any re-encoding, and only when debug mode is on.
		if (Constante.MODE_DEBUG)Log.i(TAG,lParam);

		// Only ISO and UTF8 have a branch. DEFAULT falls through the switch and leaves lParam
		// exactly as serialized.
		switch (encodage) {
			case ISO :
				lParam = Utils.encodeInISO(lParam);
				break;
			case UTF8 :
				lParam = Utils.encodeParamUTF8(lParam);
				break;
		}

		// The enum supplies both the endpoint id and the HTTP method, so adding an operation means
		// adding an enum constant rather than changing this call.
		AppelHTTP.getService(pModeConnecte, lParam, pOperation.getOperationId(), webHandler, pOperation.isPostMethod(), serveur, pFragmentOrActivity);
	}

	
	/**
	 * Choice of re-encoding applied to the serialized JSON before it is sent.
	 */
	public enum ENCODAGE {
		UTF8,ISO,DEFAULT
	}
	
	/**
	 * Inverted check: returns true when Utils reports that no network is available. Every caller
	 * treats true as "abort".
	 */
	private static boolean isNetworkAvailableServiceCnam() {
		return !Utils.isNetworkAvailable();
	}

	/**
	 * Fetches data with no request body and no operation id, in non-connected mode, as a non-POST
	 * call. It runs on a thread named "thread-bouquet".
	 */
	public static void bouquetService(final Handler webHandler, final FragmentOrActivity pFragmentOrActivity) {
		if (isNetworkAvailableServiceCnam()) {
			webHandler.sendMessage(webHandler.obtainMessage(100, 0, 0));
			return;
		}
		
		// Null parameters and a null operation are passed straight through; AppelHTTP must handle
		// them for this call.
		AppelHTTP.getService(false, null, null, webHandler, false, serveur, pFragmentOrActivity, "thread-bouquet");
	}

	
	/**
	 * Connected-mode call; the profile beneficiary and the rank strings are turned into the
	 * request by CreateObjectRequest.
	 */
	@Deprecated
	public static void recupererImgCEAM(Handler webHandler, IdentificationBeneficiaireTO pAyantDroitSelectionneDepuisLeProfilTO, 
										String indexRang, String rangAdministrationTO, String pIdentifiantNonSecurise, 
										String dateNaissanceNonSecurise, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true, 
				CreateObjectRequest.getImageCEAMRequest(pAyantDroitSelectionneDepuisLeProfilTO, 
						indexRang,
						rangAdministrationTO, 
						pIdentifiantNonSecurise,
						dateNaissanceNonSecurise), 
				Constante.OperationIdEnum.PROFIL_IMAGE_CEAM, webHandler, pFragmentOrActivity);
	}

	/**
	 * pAction is passed to the request builder together with the modification, so the same
	 * operation id serves several actions.
	 */
	@Deprecated
	public static void modificationInformations(boolean modeConnecte, DemandeModificationTO pDemandeModification
			, Context pContext, Handler webHandler, Constante.ACTION_COORD_TEL pAction, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(modeConnecte,
				CreateObjectRequest.getModifieInformationRequest(pContext, pDemandeModification, pAction)
				, Constante.OperationIdEnum.PROFIL_MAJ_INFORMATION, webHandler, pFragmentOrActivity);
	}

	/**
	 * Context is needed only by the request builder, not by the HTTP layer.
	 */
	@Deprecated
	public static void modificationCoordonnees(boolean modeConnecte, ModifierCoordonneesTO modifierCoordonneesTO,  Context pContext, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(modeConnecte,
			 CreateObjectRequest.getModifierCoordonneesRequest(pContext, modifierCoordonneesTO)
			, Constante.OperationIdEnum.PROFIL_MODIFIER_COORDONNEES, webHandler, pFragmentOrActivity);
	}

	/**
	 * Takes a prebuilt request; the caller chooses connected or non-connected mode.
	 */
	@Deprecated
	public static void demandeEligibiliteCreationImmediate(boolean modeConnecte, EligibiliteCreationImmediateRequest pRequest, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(modeConnecte, pRequest
				, Constante.OperationIdEnum.ELIGIBILITE_CREATION_IMMMEDIATE, webHandler, pFragmentOrActivity);
	}
	
	@Deprecated
	public static void authenficationRenforceeService(boolean modeConnecte, AuthentificationRenforceeRequest pAction, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(modeConnecte, pAction, Constante.OperationIdEnum.AUTHENTIFICATION_RENFORCEE, webHandler, pFragmentOrActivity);
	}
	
	/**
	 * Both flags shape the request only; the endpoint is PAIEMENTS_DETAIL either way.
	 */
	@Deprecated
	public static void detailsPaiement(Handler webHandler, boolean pEstConsultationRbTiers, boolean pRBAvecDetail, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true,
				CreateObjectRequest.getDetailPaiementRequest(pEstConsultationRbTiers, pRBAvecDetail), Constante.OperationIdEnum.PAIEMENTS_DETAIL, webHandler, pFragmentOrActivity);
	}

	/**
	 * Reuses the PAIEMENTS_DETAIL operation but targets one payment by its identifier.
	 */
	@Deprecated
	public static void detailsPaiementUnique(Handler webHandler, boolean pRBAvecDetail, String pIdentificationPaiement, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true, CreateObjectRequest.getDetailPaiementUniqueRequest(pRBAvecDetail, pIdentificationPaiement), Constante.OperationIdEnum.PAIEMENTS_DETAIL, webHandler, pFragmentOrActivity);
	}
	
	@Deprecated
	public static void finalisationCompte(boolean mode_connecte, Handler webHandler, FinaliserCreationCompteRequest pFinaliserCreationRequest, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(mode_connecte, pFinaliserCreationRequest, Constante.OperationIdEnum.FINALISER_CREATION, webHandler, pFragmentOrActivity);
	}
	
	/**
	 * Credential login that does not go through appelService. It therefore skips token refresh and
	 * JSON serialization here and gives the transfer object directly to
	 * AppelHTTP.authentification. The client id is read from DataManager at call time.
	 */
	public static void authentification(final Handler webHandler, final String identifiant, final String motDePasse, final String dateNaissance, final FragmentOrActivity pFragmentOrActivity) {
		
		if (isNetworkAvailableServiceCnam()) {
			webHandler.sendMessage(webHandler.obtainMessage(100, 0, 0));
			return;
		}
		AuthentificationTO authentificationTO = new AuthentificationTO();
		authentificationTO.setClient_id(DataManager.getInstance().getClientId());
		authentificationTO.setId(identifiant);
		authentificationTO.setPwd(motDePasse);
		authentificationTO.setDateNaissance(dateNaissance);

		// The rank is fixed to "1" for every login made through this method.
		authentificationTO.setRang("1");
		// A fresh random state is generated for each attempt, so two logins never share one.
		authentificationTO.setState(UUID.randomUUID().toString());
		
		AppelHTTP.authentification(authentificationTO, webHandler, pFragmentOrActivity);
	}

	/**
	 * The BririTra login only checks the network here; code, state, nonce and credentials are
	 * passed through unchanged.
	 */
	public static void authentificationBririTra(final Handler webHandler, final String code, final String pState, final String pNonce, final String base64Credentials, final FragmentOrActivity pFragmentOrActivity) {
		if (isNetworkAvailableServiceCnam()) {
			webHandler.sendMessage(webHandler.obtainMessage(100, 0, 0));
			return;
		}
		AppelHTTP.authentificationBririTra(code, pState, pNonce, base64Credentials, webHandler, pFragmentOrActivity);
	}

	/**
	 * Logout. It does not check the network, so AppelHTTP is reached even offline when a session
	 * and token exist.
	 */
	public static void deconnexion(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// The banner data is emptied before the session test, so it is cleared even when no server
		// call follows.
		BandeauManager.getInstance().vider();
		// The server logout runs only when both a session and an access token exist. Otherwise
		// code 100 is posted, which is the same code the offline path uses elsewhere here.
		if (DataManager.getSession() != null && DataManager.getInstance().getAccessTokenTO() != null) {
			AppelHTTP.deconnexion(webHandler, pFragmentOrActivity);
		} else {
			webHandler.sendMessage(webHandler.obtainMessage(100, 0, 0));
		}
	}
	
	/**
	 * Not deprecated. checkDoubleRattachement is a boxed Boolean, so the request builder can
	 * receive null.
	 */
	public static void doubleRattachementPDF(String rib, Boolean checkDoubleRattachement, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true,
				CreateObjectRequest.getDemandeDoubleRattachementPDF(rib, checkDoubleRattachement),
				Constante.OperationIdEnum.PROFIL_DOUBLE_RATTACHEMENT_PDF, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void messagesEnvoyes(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Connected call with a request that needs no caller input.
		ServiceCnam.appelService(true, CreateObjectRequest.getMessageRequest(), Constante.OperationIdEnum.MESSAGERIE_MESSAGES_ENVOYES, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void consulterMessage(Handler webHandler, MessageTO pMessageTO, FragmentOrActivity pFragmentOrActivity) {
		// The request is built from the whole message object, not just its reference.
		ServiceCnam.appelService(true, CreateObjectRequest.getConsulterMessageRequest(pMessageTO), Constante.OperationIdEnum.MESSAGERIE_CONSULTER_MESSAGE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void supprimerMessage(Handler webHandler, String reference, FragmentOrActivity pFragmentOrActivity) {
		// Deletion is keyed only by the reference string.
		ServiceCnam.appelService(true, CreateObjectRequest.getSupprimerMessagesRequest(reference),
			Constante.OperationIdEnum.MESSAGERIE_SUPPRIMER_MESSAGES, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void sujetsMessage(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true, CreateObjectRequest.getSujetsMessageRequest(),
			Constante.OperationIdEnum.MESSAGERIE_SUJETS_MESSAGE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void envoyerMessage(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true, CreateObjectRequest.getEnvoyerMessageRequest(),
			Constante.OperationIdEnum.MESSAGERIE_ENVOYER_MESSAGE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void commandeCarteVitale(boolean modeConnecte, CommandeCarteVitaleRequest pCommandeCarteVitaleRequest, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(modeConnecte, pCommandeCarteVitaleRequest, Constante.OperationIdEnum.EVVOVEX_COMMANDE_CARTE_VITALE, webHandler, pFragmentOrActivity);
	}

	/**
	 * Only the payment id and the benefit nature are taken from pPaiementTO, which must be
	 * non-null.
	 */
	@Deprecated
	public static void paiementPDF(PaiementTO pPaiementTO, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true,
				CreateObjectRequest.getPaiementPdfRequest(pPaiementTO.getIdentifiantPaiement(),
						pPaiementTO.getNaturePrestation()), Constante.OperationIdEnum.PAIEMENTS_PDF, 
				webHandler, pFragmentOrActivity);
	}
	
	@Deprecated
	public static void recupererFichierHtmlActesTarifs(SecteurTO pSecteurTO, String pTarifConventionnel, Constante.TYPE_TEXTE_ACTES_TARIFS pTypeText, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Non-connected and UTF-8-encoded. Category, type and code are fixed constants; only the
		// sector, the tariff and the text type vary.
		ServiceCnam.appelService(false,
				CreateObjectRequest.getFichierHTMLRequest(Constante.TYPE_FICHIER_HTML.GENERIQUE.name(), 
						Constante.CATEGORIE_MESSAGE.AMELI_DIRECT.getMValue(),
						Constante.TYPE_MESSAGE.INTRODUCTION.name(),
						Constante.CODE_MESSAGE.ACTES_TARIFS.name(),
						pSecteurTO, pTarifConventionnel, pTypeText.name()), 
						Constante.OperationIdEnum.FICHIER_HTML, webHandler, pFragmentOrActivity, ENCODAGE.UTF8);
	}
	
	@Deprecated
	public static void recupererFichierHtmlGenerique(Constante.CATEGORIE_MESSAGE pCategorieMessage, Constante.TYPE_MESSAGE pTypeMessage, Constante.CODE_MESSAGE pCodeMessage, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Same fixed generic file type as the tariffs call, but category, type and code come from
		// the caller. It is also sent UTF-8-encoded in non-connected mode.
		ServiceCnam.appelService(false,
				CreateObjectRequest.getFichierHTMLRequest(Constante.TYPE_FICHIER_HTML.GENERIQUE.name(), 
						pCategorieMessage.getMValue(),
						pTypeMessage.name(),
						pCodeMessage.name()), 
						Constante.OperationIdEnum.FICHIER_HTML, webHandler, pFragmentOrActivity, ENCODAGE.UTF8);
	}

	/**
	 * Not deprecated: only the file type name goes into the request; still non-connected and
	 * UTF-8.
	 */
	public static void recupererFichierHtml(Constante.TYPE_FICHIER_HTML TypeFichier, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(false, CreateObjectRequest.getFichierHTMLRequest(TypeFichier.name()),
				Constante.OperationIdEnum.FICHIER_HTML, webHandler, pFragmentOrActivity, ENCODAGE.UTF8);
	}

	@Deprecated
	public static void bririTraUrlService(final Handler webHandler, boolean modeConnecte, final FragmentOrActivity pFragmentOrActivity) {
		// Bypasses appelService: no network check and no token refresh, and a literal path
		// replaces an operation id. Runs on thread "thread-fcauthorize".
		AppelHTTP.getService(modeConnecte, null, "/briritra/getUrlAuthorize", webHandler, false, serveur, pFragmentOrActivity, "thread-fcauthorize");
	}
	
	@Deprecated
	public static void popupService(final Handler webHandler, boolean modeConnecte, final FragmentOrActivity pFragmentOrActivity) {
		// Same bypass as the authorize-URL call, with its own path and the thread "thread-popup".
		AppelHTTP.getService(modeConnecte, null, "/compteas/popup", webHandler, false, serveur, pFragmentOrActivity, "thread-popup");
	}
	
	/**
	 * Login-time call that bundles civil-status and unread-count requests into one
	 * ConnexionRequest. It is sent connected and as POST to a literal path on "thread-connexion".
	 * Unlike appelService it does not test token expiry before sending.
	 */
	public static void serviceConnexion(Context pContext, Handler webHandler, LoginActivity pFragmentOrActivity) {
		if (isNetworkAvailableServiceCnam()) {
			return;
		}
		// The activity is used both to build the civil-status request and as the UI target of the
		// HTTP call.
		AppelHTTP.getService(true, ParseJson.parseObjectToJson(new ConnexionRequest(pContext, 
				CreateObjectRequest.getEtatCivilRequest(pFragmentOrActivity), 
				CreateObjectRequest.getNbreMessagesNonLusRequest()), webHandler),
				"/compteas/connexion-notifications",webHandler, true, serveur, pFragmentOrActivity, "thread-connexion");
	}

	@Deprecated
	public static void recupererContenuMessage(Handler webHandler, String numeroNotification, FragmentOrActivity pFragmentOrActivity) {
		// Fetches one message's content by notification number, in connected mode.
		ServiceCnam.appelService(true, CreateObjectRequest.getContenuMessageRequest(numeroNotification), 
				Constante.OperationIdEnum.MESSAGERIE_CONTENU_MSG_SERVICE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void accepterCGU(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Takes no caller data; the request content comes entirely from CreateObjectRequest.
		ServiceCnam.appelService(true, CreateObjectRequest.getAccepterCGURequest(),
                Constante.OperationIdEnum.ACCEPTER_CGU, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void paiementsAll(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Requests the latest payments in connected mode, with no filter from the caller.
		ServiceCnam.appelService(true, CreateObjectRequest.getPaiementsRequest(), 
				Constante.OperationIdEnum.PAIEMENTS_DERNIERS, webHandler, pFragmentOrActivity);
	}

	//permet de mettre à jour le statut d'une notification
	@Deprecated
	public static void majNotificationLue(Handler webHandler, String categorie, String statut, String numeroOrdre, String pDateDepot, FragmentOrActivity pFragmentOrActivity) {
		// All four values are passed as strings; the request builder is responsible for formatting
		// them.
		ServiceCnam.appelService(true, CreateObjectRequest.getMNPRUpdateInfosStatutRequest(categorie, statut, numeroOrdre, pDateDepot),
				Constante.OperationIdEnum.NOTIFICATIONS_MAJ, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void listeFAQSuivantUnObjet(Handler webHandler, String pObjetSelectionne, FragmentOrActivity pFragmentOrActivity) {
		ServiceCnam.appelService(true, CreateObjectRequest.getFAQbyObjet(pObjetSelectionne), Constante.OperationIdEnum.MESSAGERIE_FAQ, webHandler, pFragmentOrActivity);
	}

	//Réservé au point d'entrer de la Evvovex Déclaration de Naissance (DDN)
	@Deprecated
	public static void initialisationDeclarationNouveauNe(Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Initialization step, with no caller data, run before the declaration itself.
		ServiceCnam.appelService(true, CreateObjectRequest.getDemandeInitialisationNouveauNeRequest(),
				Constante.OperationIdEnum.EVVOVEX_INITIALISATION_NN, webHandler, pFragmentOrActivity);
	}

	//Réservé à la Evvovex Déclaration de Naissance (DDN)
	public static void declarationNouveauNe(String email, InfosEnfantsTO pInfosEnfant
            , Constante.DEMANDEUR pDemandeur, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Not deprecated; the applicant enum and e-mail go into the request together with the
		// child details.
		ServiceCnam.appelService(true, CreateObjectRequest.getDemandeDeclarationNouveauNeRequest(email, pInfosEnfant, pDemandeur),
				Constante.OperationIdEnum.EVVOVEX_DECLARATION_NN, webHandler, pFragmentOrActivity);
	}

	//Réservé au dépôt du dossier lors de la Evvovex Déclaration de Naissance (DDN)
	public static void declarationNouveauNeDepot(IdentificationBeneficiaireTO pBeneficiaire, InfosEnfantsTO pInfosEnfants, List<DocumentTO> pDocuments, Integer pCertificat, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Deposits the file: the beneficiary, the children, the attached documents and a
		// certificate Integer go into one request.
		ServiceCnam.appelService(true, CreateObjectRequest.getDemandeDeclarationNouveauNeDepotRequest(pBeneficiaire, pInfosEnfants, pDocuments, pCertificat),
				Constante.OperationIdEnum.EVVOVEX_DECLARATION_NN_DEPOT, webHandler, pFragmentOrActivity);
	}

	//Réservé à la Evvovex CMUC (Couverture Maladie Universelle Complémentaire)
	@Deprecated
	public static void cmuc(BeneficiaireCMUCTO pBeneficiaireAsso, List<BeneficiaireCMUCTO> pBeneficiaires, boolean isBenefAss, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// isBenefAss tells the builder how to treat pBeneficiaireAsso relative to the list.
		ServiceCnam.appelService(true, CreateObjectRequest.getDemandeCMUCRequest(pBeneficiaireAsso, pBeneficiaires, isBenefAss),
				Constante.OperationIdEnum.EVVOVEX_CMUC, webHandler, pFragmentOrActivity);
	}

	//Réservé à la Evvovex Modifier mon adresse
	@Deprecated
	public static void changementAdresse(boolean modeConnecte, ModifierAdresseRequest pAction, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Prebuilt request; mode chosen by the caller.
		ServiceCnam.appelService(modeConnecte, pAction, Constante.OperationIdEnum.PROFIL_MODIFIER_ADRESSE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void initialisationChangementCoordBancaire(boolean modeConnecte, InitialisationChangementCoordBancaireRequest pAction, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Opens the bank-details change; IBAN verification, OTP generation and the final
		// modification use separate operations.
		ServiceCnam.appelService(modeConnecte, pAction, Constante.OperationIdEnum.PROFIL_INITIALISER_COORD_BANCAIRE, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void verifierSaisieIBAN(boolean modeConnecte, VerifierSaisieIBANRequest pAction, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// IBAN check uses its own operation id, separate from the final bank-details update.
		ServiceCnam.appelService(modeConnecte, pAction, Constante.OperationIdEnum.PROFIL_VERIFIER_IBAN, webHandler, pFragmentOrActivity);
	}

	@Deprecated
	public static void genererNouveauCodeOTP(boolean modeConnecte, GenererNouveauCodeOTPRequest pAction, Handler webHandler, FragmentOrActivity pFragmentOrActivity) {
		// Requests a new one-time code through its own operation id.
		ServiceCnam.appelService(modeConnecte, pAction, Constante.OperationIdEnum.PROFIL_GENERER_NOUVEAU_CODE_OTP, webHandler, pFragmentOrActivity);
	}
	
	@Deprecated
	public static void modifierCoordonneesBancaires(boolean modeConnecte, ModifierCoordonneesBancairesRequest request, Handler handler, FragmentOrActivity mFragmentOrActivity) {
		// Final bank-details update, sent with the caller's handler and mode.
		ServiceCnam.appelService(modeConnecte, request, Constante.OperationIdEnum.PROFIL_MODIFIER_COORDONNEES_BANCAIRES, handler, mFragmentOrActivity);
	}

	@Deprecated
	public static void declarePVDCEAM(boolean modeConnecte, PVDCEAMRequest request, Handler handler, FragmentOrActivity mFragmentOrActivity) {
		// Prebuilt request sent under its own operation id, in the mode the caller chooses.
		ServiceCnam.appelService(modeConnecte, request, Constante.OperationIdEnum.EVVOVEX_PVD_CEAM, handler, mFragmentOrActivity);
	}
}
