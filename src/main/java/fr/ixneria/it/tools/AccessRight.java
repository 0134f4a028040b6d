/*
 * Maps each access right to the API operations it covers, and through accesOK decides whether the
 * current user may use a right. Most rights are settled by DataManager.isAccessAllowed. A few are
 * computed instead from operation permissions, user info, the email check in HomeFragment or a
 * gluten flag kept in shared preferences. isMasquable separately marks which rights may be hidden.
 */
package fr.ixneria.it.tools;

import android.content.Context;
import android.content.SharedPreferences;

import fr.ixneria.it.activity.R;
import fr.ixneria.it.data.DataManager;
import app.ui.tools.HomeFragment;

/**
 * Liste des droits d'accès
 * Each right lists the operations it covers; MESSAGERIE and EVVOVEX_DEPOT_DOC list none and are
 * decided in accesOK from other rights or operations.
 */
public enum AccessRight {
    /**
     * Each constant passes its operations to the varargs constructor, and the array keeps them in
     * the order written here.
     */
    CREATION_COMPTE(ApiOperation.ELIGIBILITE_CREATION_IMMMEDIATE, ApiOperation.FINALISER_CREATION),
    PAIEMENTS(ApiOperation.PAIEMENTS_DERNIERS, ApiOperation.PAIEMENTS_DETAIL),
    EVVOVEX_RELEVES_MENSUELS(ApiOperation.PAIEMENTS_RELEVES_MENSUELS),
    EVVOVEX_ATTESTATION_DROITS(ApiOperation.EVVOVEX_ATTESTATION_DROIT),
    EVVOVEX_CEAM(ApiOperation.EVVOVEX_CEAM),
    EVVOVEX_PVD_CEAM(ApiOperation.EVVOVEX_PVD_CEAM),
    EVVOVEX_COMMANDE_CEAM(ApiOperation.EVVOVEX_COMMANDE_CEAM),
    EVVOVEX_PVD(ApiOperation.EVVOVEX_PVD),
    EVVOVEX_CCV(ApiOperation.EVVOVEX_COMMANDE_CARTE_VITALE),
    EVVOVEX_AAT(ApiOperation.EVVOVEX_SUIVI_AAT),
    EVVOVEX_DNN(ApiOperation.EVVOVEX_DECLARATION_NN, ApiOperation.EVVOVEX_INITIALISATION_NN),
    EVVOVEX_DOUBLERATTACHEMENT(ApiOperation.PROFIL_DOUBLE_RATTACHEMENT, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT_ELIGIBILITE, ApiOperation.PROFIL_DOUBLE_RATTACHEMENT_PDF),
    EVVOVEX_ATTESTATION_IJ(ApiOperation.EVVOVEX_ATTESTATION_IJ),
    EVVOVEX_RELEVE_FISCAL(ApiOperation.EVVOVEX_RELEVE_FISCAL),
    EVVOVEX_CMUC(ApiOperation.EVVOVEX_CMUC),
    EVVOVEX_MES_AIDES(ApiOperation.EVVOVEX_MES_AIDES),
    EVVOVEX_RECOURS_CONTRE_TIERS(ApiOperation.EVVOVEX_RECOURS_CONTRE_TIERS),
    EVVOVEX_DELAIS_TRAITEMENT(ApiOperation.EVVOVEX_DELAIS_TRAITEMENT),
    NOTIFICATIONS(ApiOperation.NOTIFICATIONS_GET),
    MESSAGERIE,
    MESSAGERIE_MESSAGES_RECUS_ENVOYES(ApiOperation.MESSAGERIE_MESSAGES_RECUS, ApiOperation.MESSAGERIE_CONTENU_MSG_SERVICE, ApiOperation.MESSAGERIE_SUPPRIMER_MESSAGES, ApiOperation.MESSAGERIE_MESSAGES_ENVOYES),
    MESSAGERIE_ENVOYER_MSG(ApiOperation.MESSAGERIE_SUJETS_MESSAGE, ApiOperation.MESSAGERIE_ENVOYER_MESSAGE),
    ANNUAIRE_SANTE(ApiOperation.ANNUAIRE_SANTE_PARAM_RECHERCHE),
    DOCUMENT_HISTORIQUE_DSH(ApiOperation.DOCUMENT_HISTORIQUE_DSH, ApiOperation.DOCUMENT_DETAIL_DSH),
    DEMARCHES_DSH(ApiOperation.EVVOVEX_VALIDER_DSH, ApiOperation.EVVOVEX_DECLARER_DSH),
    DEMARCHES_FSP(ApiOperation.EVVOVEX_FSP_ELIGIBILITE, ApiOperation.EVVOVEX_FSP_MEDECIN, ApiOperation.EVVOVEX_FSP_DEPOTDEMANDE),
    DEMARCHES_FSPV2(ApiOperation.EVVOVEX_FSP_ELIGIBILITE_V2, ApiOperation.EVVOVEX_FSP_MEDECIN_V2, ApiOperation.EVVOVEX_FSP_DEPOTDEMANDE_V2, ApiOperation.EVVOVEX_FSP_DEPOTFINAL),
    /**
     * BRIRITRA lists the same operation twice, so its array holds a duplicate entry.
     */
    BRIRITRA(ApiOperation.BRIRITRA, ApiOperation.BRIRITRA),
    EVVOVEX_CHANGEMENT_NOM_USAGE(ApiOperation.EVVOVEX_CHANGEMENT_NOM_USAGE),
    EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE(ApiOperation.EVVOVEX_GLUTEN_DEMANDE_PRISEENCHARGE, ApiOperation.EVVOVEX_GLUTEN_LISTE_PRODUITS),
    EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES(ApiOperation.EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES),
    EVVOVEX_DEPOT_DOC,
    EVVOVEX_DEPOT_FEUILLE_SOINS(ApiOperation.EVVOVEX_DEPOT_FEUILLE_SOINS),
    EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP(ApiOperation.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP),
    CHATBOT(ApiOperation.CHATBOT),

    EVVOVEX_CSS(ApiOperation.EVVOVEX_CSS_ELIGIBILITE, ApiOperation.EVVOVEX_CSS_RECHERCHE_ORGANISME, ApiOperation.EVVOVEX_CSS_RECUP_DRM, ApiOperation.EVVOVEX_CSS_DEPOT),
    RDV_CREATION(ApiOperation.RDV_CREATION, ApiOperation.RDV_MOTIFS, ApiOperation.RDV_CRENEAUX),
    RDV_DETAIL(ApiOperation.RDV_DETAIL),
    RDV_MODIFICATION(ApiOperation.RDV_MODIFICATION),
    RDV_ANNULATION(ApiOperation.RDV_ANNULATION),
    SIMULIJ_DEPOT(ApiOperation.SIMULIJ_DEPOT),
	/**
	 * These last seven rights pass no operations, so getOperationsName returns an empty array for
	 * them, and accesOK settles them in its default case.
	 */
	CONSULTER_CEAM,
	ACCES_CMUC,
	ACCES_RECOURS_CONTRE_TIERS,
	CON_AUTHENTIFICATION_BIOMETRIQUE,
	ACCES_SELLETRA_FEUILLE_SOIN,
	ACCES_SELLETRA_CERTIF_MEDICAL, 
	ACCES_DECLARATION_NOUVEAU_NE;

    /**
     * Filled by the constructor and empty when a constant lists no operations; getOperationsName
     * returns this same array rather than a copy.
     */
    private final ApiOperation[] operationsName;

    AccessRight(ApiOperation ... operationsName) {
        this.operationsName = operationsName;
    }

    /**
     * The cases below replace the default lookup for a handful of rights, and MESSAGERIE calls
     * accesOK recursively on its two sub-rights.
     */
    public static boolean accesOK(AccessRight right) {
        switch (right) {
            case EVVOVEX_ATTESTATION_DROITS:
                // Granted when the operation is allowed; otherwise it still passes only if user
                // infos exist and report TPIACS. With the operation refused and null user infos
                // the result is false, and isAccessAllowed is never consulted for this right.
                if (!DataManager.instance.isOperationAllowed(ApiOperation.EVVOVEX_ATTESTATION_DROIT)) {
                    if(DataManager.getUserInfos() == null || !DataManager.getUserInfos().isInfosIsTPIACS()) {
                        return false;
                    }
                }
                return true;
            case MESSAGERIE:
                // Needs an email plus at least one sub-right, so sending allowed but received and
                // sent messages refused still gives true; each sub-right is settled by the default
                // case.
                return !HomeFragment.isEmailMissing() && (accesOK(MESSAGERIE_MESSAGES_RECUS_ENVOYES) || accesOK(MESSAGERIE_ENVOYER_MSG));
            case EVVOVEX_DEPOT_DOC:
                // Decided from the two deposit operations rather than from its own right, so
                // either one being allowed is enough.
                return DataManager.instance.isOperationAllowed(ApiOperation.EVVOVEX_DEPOT_FEUILLE_SOINS)
                        || DataManager.instance.isOperationAllowed(ApiOperation.EVVOVEX_DEPOT_CERTIFICATS_MEDICAUX_ATMP);
            case EVVOVEX_GLUTEN_DEMANDE_PRISE_EN_CHARGE:
            case EVVOVEX_GLUTEN_DEMANDES_PRECEDENTES:
                // Both the access right and the locally stored gluten flag must be true.
                return DataManager.instance.isAccessAllowed(right) && isGlutenActivePourCeNir();
            default:
                return DataManager.instance.isAccessAllowed(right);
        }
    }

    /**
     * Reads the flag from a private preferences file named by computeSha1Label for the context
     * held by DataManager; a missing key reads as false, so the gluten rights stay closed until
     * the flag is written as true.
     */
    private static boolean isGlutenActivePourCeNir() {
        Context context = DataManager.instance.context;
        SharedPreferences pref = context.getSharedPreferences(AttachmentUtils.computeSha1Label(context), Context.MODE_PRIVATE);
        return pref.getBoolean(context.getString(R.string.key_pref_dnn_gluten_active), false);
    }

    public ApiOperation[] getOperationsName() {
        return operationsName;
    }

    /**
     * Only these three rights return false; any other constant falls out of the switch and returns
     * true.
     */
    public boolean isMasquable() {
        switch (this) {
            case EVVOVEX_MES_AIDES:
            case EVVOVEX_RECOURS_CONTRE_TIERS:
            case EVVOVEX_DELAIS_TRAITEMENT:
                return false;
        }
        return true;
    }
}
