package fr.ixneria.it.tools;

import android.content.Context;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Écran de l'application, chaque entrée est préfixée par "ECR_".
 * Afin d'ajouter un écran, ajouter une constante.
 */
public enum Screen {

    /** Aucun écran n'est référencé. */
    ECR_AUCUN,

    /** Redirection vers France Connect (pas un vrai écran). **/
    BRIRITRA,

    /**
     * Only ECR_CONNEXION and ECR_MENU list compatible activities; every other screen passes none,
     * so isAffichableSurActivite accepts it on any activity.
     */
    ECR_COURANT, ECR_CONNEXION(LoginActivity.class), ECR_FINALISATION_COMPTE,

    ECR_MENU(ParentActivity.class), ECR_DEMANDES, ECR_PDF, ECR_PDF_LRE,

    ECR_DEMANDE_SUIVI_AAT, ECR_PROFIL,

    BROWSER, ECR_MODIFIER_ADRESSE, ECR_PAIEMENT,

    ECR_DEMANDE_PVD_CARTE_VITALE,

    ECR_DEMANDE_COMMANDE_CARTE_VITALE, ECR_DEMANDE_CMUC, ECR_DEMANDE_CSS, ECR_DEMANDE_CEAM, ECR_DEMANDE_NOUVEAU_NE,

    ECR_DEMANDE_ATTESTATION_DROIT, ECR_DEMANDE_RELEVE_MENSUELS, ECR_DEMANDE_INDEMNITE_JOURNALIERE,

    ECR_DEMANDE_RECOURS_CONTRE_TIERS, ECR_DEMANDE_MES_AIDES, ECR_MODIFIER_IBAN,

    ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE,

    ECR_DEMANDE_SUIVI_AT,

    ECR_DEMANDE_SUIVI_CARTE_VITALE,

    ECR_DEMANDE_DECLARER_RESSOURCES,

    ECR_DEMANDE_DECLARER_RESSOURCES_RESUME,

    ECR_PAIEMENT_RELEVE_ANNUEL,

    ECR_PAIEMENT_PARTICIPATION_FORFAITAIRE,

    ECR_PAIEMENT_CREANCE,

    ECR_MESSAGERIE_RECUS, ECR_MESSAGERIE_ENVOYES, ECR_MESSAGERIE_ECRIRE,

    ECR_DEMANDE_RELEVE_FISCAL,

    ECR_PROFIL_CHGT_COORD_BANCAIRE, ECR_DEMANDE_ALD_PEC,

    ECR_PREVENTION_GROSSESSE, ECR_PREVENTION_SOPHIA, ECR_PREVENTION_REPERES_PREVENTION, ECR_PREVENTION_CARDIO,
    ECR_PREVENTION_MT_DENT, ECR_PREVENTION_SANTE_ENFANCE,

    ECR_MES_DELAIS,

    ECR_DEPOT_CERT_MED,

    ECR_DEPOT_FEUILLE_SOIN,

    ECR_FSP, ECR_DEM_MAL_COEL,

    ECR_DOCUMENT_HISTORIQUE_DSH, ECR_DEMANDE_CHANGEMENT_NOM_USAGE,
    ECR_DEMANDE_CHANGEMENT_NOM_USAGE_TELECHARGE_DOCUMENT,
    ECR_DEMANDE_CHANGEMENT_NOM_USAGE_DOCUMENT, ECR_DOUBLERATTACHEMENT, ECR_DOUBLERATTACHEMENT_SELECTIONENFANT,

    ECR_DEMANDE_GLUTEN, ECR_PAIEMENT_NON_TRANSMIS, ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT,

    /**
     * Constants are matched by exact name in enumFromString, so renaming one makes stored or
     * received strings fall back to the default.
     */
    ECR_NOUVEAUNE_SECONDPARENT, ECR_NOUVEAUNE_DEPOTPIECE, ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT, ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME, ECR_CSS_HUB, ECR_CSS_MOINS25, ECR_CSS_RECAPITULATIF_DRM, ECR_FSP_HUB, ECR_FSP_HUB_V2, ECR_AUTH_OTP, ECR_AUTH_NIRMDP, ECR_FSP_DIDACTICIEL, ECR_FSP_DIDACTICIEL_V2, ECR_SIMULIJ, ECR_RDV_CREATION, ECR_AUTH_NIRMDP_DN, ECR_RDV_DETAIL, ECR_RDV_LISTE, ECR_RDV_MODIFICATION_CRENEAU,
    ECR_EMAIL_OTP, ECR_EMAIL_VITALE, ECR_EMAIL_NOUVEAU, ECR_MDP_OTP, ECR_MDP_NOUVEAU, ECR_IBAN_OTP, ECR_SUPPR_COMPTE, ECR_AUTORISATION_CONTACT;

    /*******************************
     *  Champs de l'enumération.  	*
     *******************************/

    private final List<Class> activitesCompatibles = new ArrayList<>();

    /*******************************
     *  Constructeur 		 		*
     *******************************/

    /**
     * Constructeur de l'énumération privé.
     *
     * @param pActivitesCompatibles liste des activités auxquels l'écran
     *                              de demande peut être affichée.
     */
    Screen(Class... pActivitesCompatibles) {
        // Copies the varargs into the per-constant list; with no argument the list stays empty,
        // meaning no restriction.
        for (Class c : pActivitesCompatibles) {
            activitesCompatibles.add(c);
        }
    }

    /**
     * @param valeur Valeur de l'énumération souhaitée
     *
     * @return l'énumération associée à la chaîne de charactères passé en paramètre
     * ou la valeur par défaut si la valeur n'existe pas dans l'énumération.
     *
     */
    public static Screen enumFromString(String valeur, Screen valeurDefaut) {
        // The default is returned as is, so a null default yields null for unknown input.
        Screen res = valeurDefaut;

        try {
            // valueOf is case-sensitive and throws on null or unknown names; both cases are
            // swallowed and the default is kept, e.g. "ecr_menu" gives the default.
            res = Screen.valueOf(valeur);
        } catch (NullPointerException | IllegalArgumentException e) {
            //	On ne signale pas l'erreur
        }

        return res;
    }

    /*******************************
     *  Accesseurs	                *
     *******************************/

    /**
     * @return la liste des activités compatibles.
     */
    public List<Class> getActivitesCompatibles() {
        // Returns the live list, so callers changing it alter the constant's compatibility for the
        // whole process.
        return activitesCompatibles;
    }

    /**
     * @return Vrai si l'écran peut être affiche sur l'instance passé en paramètre,
     * faux sinon.
     */
    public boolean isAffichableSurActivite(Context activite) {
        boolean flag = true;
        // An empty list means the screen fits every activity, including a null context.
        if (activitesCompatibles.size() > 0) {
            flag = false;
            for (Class<?> classe : activitesCompatibles) {
                // isInstance accepts subclasses, so a screen bound to ParentActivity also shows on
                // any activity extending it; a null context matches none.
                if (classe.isInstance(activite)) {
                    flag = true;
                }
            }
        }
        return flag;
    }
}
