/*
 * Maps each named backend service to the operation identifier string it is called by, and to
 * whether that call uses HTTP POST or GET. Each constant passes its identifier and flag to the
 * constructor, which stores them in two final fields. Callers read them back through
 * getOperationId and isPostMethod. Nothing changes after class initialisation, so every constant
 * holds the same pair for the life of the program. The constants are grouped by feature area, with
 * blank lines between groups.
 */
package fr.ixneria.it.tools;

/**
 * Liste des services (instruction HTTP GET ou POST)
 */
public enum ApiOperation {

	/**
	 * The constant name and the identifier need not match: here the identifier carries a -v2
	 * suffix and the constant does not. Code that needs the service identifier must use
	 * getOperationId rather than name() or toString().
	 */
	FINALISER_CREATION("finaliser-creation-v2", true),
	AUTHENTIFICATION_RENFORCEE("authentification-renforcee", true),
	AUTHENTIFICATION_RENFORCEE_IBAN("authentification-renforcee-iban", true),
	/**
	 * The constant is referred to by its exact spelling, with three M, while its identifier reads
	 * eligibilite-creation-immediate. Renaming the constant changes name() but not the identifier
	 * sent for it.
	 */
	ELIGIBILITE_CREATION_IMMMEDIATE("eligibilite-creation-immediate", true),
	PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE("demande-double-rattachement-eligibilite-second-parent", true),
	PROFIL_DOUBLE_RATTACHEMENT("demande-double-rattachement", true),
	PROFIL_DOUBLE_RATTACHEMENT_PDF("demande-double-rattachement-pdf", true),
	ACCEPTER_CGU("accepterCGU", true),
	PROMOTION_INFO("promotion", true),

	PAIEMENTS_DERNIERS("infos-paiements", true),
	PAIEMENTS_DETAIL("details-formates", true),
	/**
	 * Several constants, such as this one, EVVOVEX_PVD and EVVOVEX_INITIALISATION_NN, point to an
	 * identifier with a version suffix. Moving such a service to another version means editing
	 * only this string, not the constant name that callers use.
	 */
	PAIEMENTS_RELEVES_MENSUELS_RENTE_INVA("decomptes-mensuel-rente-inva-v2", true),
	PAIEMENTS_RELEVES_MENSUELS("releves-mensuels", true),
	PAIEMENTS_RELEVES_MENSUELS_PDF("releve-mensuel-pdf", true),
	PAIEMENTS_PDF("paiement-pdf", true),

	EVVOVEX_ATTESTATION_DROIT("attestationdroit-formatee", true),
	EVVOVEX_ATTESTATION_TPIACS("attestationtpiacs", true),
	EVVOVEX_COMMANDE_CEAM("ceam-formatee", true),
	EVVOVEX_PVD("declaration-pvd-v2", true),
	EVVOVEX_COMMANDE_CARTE_VITALE("commande-carte-vitale", true),
	EVVOVEX_SUIVI_AAT("arret-de-travail", true),
	EVVOVEX_INITIALISATION_NN("initialisation-nouveau-ne-v2", true),
	EVVOVEX_DECLARATION_NN("declaration-nouveau-ne-v2", true),
    EVVOVEX_DECLARATION_NN_DEPOT("declaration-nouveau-ne-depot", true),
	EVVOVEX_ATTESTATION_IJ("attestationij-formatee", true),
	EVVOVEX_RELEVE_FISCAL("releve-fiscal-formate", true),
	EVVOVEX_CMUC("cmuc", true),
	EVVOVEX_MES_AIDES("mes-aides", true),	
	EVVOVEX_RECOURS_CONTRE_TIERS("recours-contre-tiers", true),
	EVVOVEX_CEAM("infos-ceam-famille", true),
	EVVOVEX_PVD_CEAM("pvd-ceam", true),
	EVVOVEX_VALIDER_DSH("valider-dsh-invalidite", true),
	EVVOVEX_DECLARER_DSH("declarer-dsh-invalidite", true),
    EVVOVEX_DELAIS_TRAITEMENT("delais-traitement", true),
	EVVOVEX_CHANGEMENT_NOM_USAGE("changement-nom-usage", true),
	DOCUMENT_HISTORIQUE_DSH("historique-dsh", true),
	DOCUMENT_DETAIL_DSH("detail-dsh", true),
	EVVOVEX_GLUTEN_LISTE_PRODUITS("gluten-liste-produits", true),
	EVVOVEX_GLUTEN_DEMANDE_PRISEENCHARGE("gluten-demandedepriseencharge", true),
	EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES("gluten-demandesprecedentes", true),
	EVVOVEX_GLUTEN_PDF_DEMANDE("gluten-pdfdemande", true),
	EVVOVEX_DEPOT_FEUILLE_SOINS("depot-feuille-soins", true),
	EVVOVEX_DEPOT_FEUILLE_SOINS_TELECONSULTATION("depot-feuille-soins-teleconsultation", true),
	EVVOVEX_DEPOT_ARRET_TRAVAIL("depot-arret-travail", true),
	EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP("depot-certificats-medicaux-atmp", true),
	EVVOVEX_CSS_ELIGIBILITE("css-eligibilite", true),
	EVVOVEX_CSS_RECHERCHE_ORGANISME("css-recherche-organisme", true),
	EVVOVEX_CSS_RECUP_DRM("css-recup-drm", true),
	EVVOVEX_CSS_DEPOT("css-depot", true),
	EVVOVEX_FSP_ELIGIBILITE("fsp-eligibilite", true),
	/**
	 * The plain and _V2 FSP constants both stay in the enum, each with its own identifier, so
	 * callers choose which service they call by choosing the constant.
	 */
	EVVOVEX_FSP_ELIGIBILITE_V2("fsp-eligibilite-v2", true),
	EVVOVEX_FSP_MEDECIN("fsp-medecin", true),
	EVVOVEX_FSP_MEDECIN_V2("fsp-medecin-v2", true),
	EVVOVEX_FSP_DEPOTDEMANDE("fsp-depotdemande-v2", true),
	EVVOVEX_FSP_DEPOTDEMANDE_V2("fsp-depotvalidation", true),
	EVVOVEX_FSP_DEPOTFINAL("fsp-depotfinal", true),

	PROFIL_INFOS("infosprofil", true),
	PROFIL_AFFICHAGE_DROITS("affichage-droits", true),
	PROFIL_AFFICHAGE_INFOS_COMP_SANTE("complementaire-sante", true),	
	/**
	 * One of the few GET operations; the others in the enum with false are nbre-messages-non-lus,
	 * param-recherche and briritra.
	 */
	PROFIL_IBAN("info-iban", false),
	PROFIL_SITUATION_CEAM("ceamsituation", true),
	PROFIL_IMAGE_CEAM("imageCEAM", true),
	PROFIL_MODIFIER_COORDONNEES("modifier-coordonnees", true),	
	PROFIL_MODIFIER_COORDONNEES_AUTORISATION("modifier-coordonnees-autorisations", true),
	PROFIL_MAJ_INFORMATION("maj-information", true),
	PROFIL_MODIFIER_ADRESSE("modifier-adresse", true),
	PROFIL_INITIALISER_COORD_BANCAIRE("initialiser-modification-coordonnees-bancaire", true),
	PROFIL_VERIFIER_IBAN("verifier-saisie-iban", true),
	PROFIL_GENERER_NOUVEAU_CODE_OTP("generer-nouveau-codeOTP", true),
	PROFIL_MODIFIER_COORDONNEES_BANCAIRES("modifier-coordonnees-bancaires-securise", true),
	PROFIL_CHOIX_OC("choix-oc", true),	

	CHATBOT("chatbot", true),

	NOTIFICATIONS_GET("get-notifications", true),
	NOTIFICATIONS_MAJ("maj-notifications", true),

	MESSAGERIE_NB_MESSAGES_NON_LUS("nbre-messages-non-lus", false),
	MESSAGERIE_MESSAGES_RECUS("messages-recus", true),
	MESSAGERIE_MESSAGES_ENVOYES("messages-envoyes", true),
	MESSAGERIE_SUJETS_MESSAGE("sujets-message", true),
	MESSAGERIE_SUPPRIMER_MESSAGES("supprimer-messages", true),
	MESSAGERIE_CONSULTER_MESSAGE("consulter-message", true),
	MESSAGERIE_ENVOYER_MESSAGE("envoyer-message", true),
	MESSAGERIE_CONSULTER_PJ("consulter-piece-jointe", true),
	MESSAGERIE_CONTENU_MSG_SERVICE("sujet-contenu-type", true),
	MESSAGERIE_FAQ("faq", true),

	ANNUAIRE_SANTE_PARAM_RECHERCHE("param-recherche", false),

	BRIRITRA("briritra", false),

	FICHIER_HTML("fichier-html", true),

	ENREGISTRER_TRACE("enregistrer-trace", true),

	SIMULIJ_URL("simulij-url", true),
	SIMULIJ_DEPOT("simulij-depot", true),
	SIMULIJ_OBTENIR_ID_DEPOT("simulij-obtenir-id-depot", true),
	SIMULIJ_DEPOT_DOCUMENT("simulij-depot-document", true),
	SIMULIJ_SUPPRIMER_DOCUMENT("simulij-supprimer-document", true),
	SIMULIJ_AJOUTER_PROFIL("simulij-ajouter-profil", true),

	RDV_CREATION("rdv-creation", true),
	RDV_DETAIL("rdv-detail", true),
	RDV_MODIFICATION("rdv-modification", true),
	RDV_ANNULATION("rdv-annulation", true),
	RDV_MOTIFS("rdv-motifs", true),
	RDV_CRENEAUX("rdv-creneaux", true),

	OTP_ENVOI("authent-envoi-otp", true),
	ELIGIBILITE_MAIL_OTP("eligibilite-mail-otp", true),
	EMAIL_ENVOI_OTP("email-envoi-otp", true),
	AUTHENTIFICATION_RENFORCEE_EMAIL_OTP("authentification-renforcee-email-otp", true),
	MODIFIER_MAIL("modifier-email", true),
	AUTHENTIFICATION_RENFORCEE_EMAIL_VITALE("authentification-renforcee-email-vitale", true),
	ELIGIBILITE_MDP_OTP("eligibilite-mdp-otp", true),
	AUTHENTIFICATION_RENFORCEE_MDP_OTP("authentification-renforcee-mdp-otp", true),
	MDP_ENVOI_OTP("mdp-envoi-otp", true),
	MDP_NOUVEAU_MDP("modifier-mdp", true),

	SUPPRIMER_COMPTE("supprimer-compte", true),
	/**
	 * The semicolon after this last constant ends the constant list. A new constant must go before
	 * it, with a comma, or the semicolon must move to the new last entry.
	 */
	VERIFIER_COORDONNEES_AJOUT_PROFIL("verifier-coordonnees-ajouter-profil", true);
    
	
	/**
	 * Identifier string supplied by each constant; it is final, so it stays fixed once the
	 * constant is built.
	 */
	private final String operationId;
	/**
	 * True means the call is sent with POST and false with GET. A boolean holds only these two
	 * methods, so any other HTTP verb would need a change to this type.
	 */
	private final boolean postMethod;

	/**
	 * Runs once per constant when the enum class is initialised. It does no validation, so a null
	 * or empty identifier would be stored as given.
	 */
	private ApiOperation(String operationId, boolean postMethod) {
		this.operationId = operationId;
		this.postMethod = postMethod;
	}
	
	/**
	 * Returns the stored identifier as is; for example, FINALISER_CREATION yields
	 * finaliser-creation-v2, not FINALISER_CREATION.
	 */
	public String getOperationId() {
		return operationId;
	}
	
	/**
	 * True for every constant except PROFIL_IBAN, MESSAGERIE_NB_MESSAGES_NON_LUS,
	 * ANNUAIRE_SANTE_PARAM_RECHERCHE and BRIRITRA.
	 */
	public boolean isPostMethod() {
		// Plain field read; the value is set only by the constructor and never changes afterwards.
		return postMethod;
	}
}
