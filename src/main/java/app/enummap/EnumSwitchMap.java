package app.enummap;

import fr.ixneria.it.tools.ActivityTarget;
import fr.ixneria.it.tools.EligibilityStatus;
import fr.ixneria.it.tools.ErrorCode;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.ScreenTag;

/**
 * Tables de correspondance entre les ordinaux des énumérations et les cas des {switch}
 */public abstract class EnumSwitchMap
{
    /**
     * Indexed by ActivityTarget ordinal. A value of 0 means the constant has no case of its own
     * and falls to the default branch; 1 and 2 are the case numbers.
     */
    public static final int[] activityTargetMap;

    /**
     * Indexed by Screen ordinal. Cases run from 1 to 69, and any Screen constant not listed below
     * stays at 0.
     */
    public static final int[] screenMap;

    /**
     * Indexed by ErrorCode ordinal. Only OK (1) and KO_DEMANDE_EN_COURS (2) get a case, so every
     * other code reads 0.
     */
    public static final int[] errorCodeMap;

    /**
     * Indexed by EligibilityStatus ordinal. Cases run from 1 to 8.
     */
    public static final int[] eligibilityStatusMap;

    /**
     * Indexed by ScreenTag ordinal. Cases run from 1 to 122.
     */
    public static final int[] screenTagMap;
    /**
     * Every table is built here, once, when the class is first loaded, so all readers see fully
     * filled arrays. Each array is created before any entry is written; filling one before its own
     * creation would fail on a null array.
     */
    static
    {
        // The length comes from values() at load time, so the table always has one slot per
        // constant that exists when the program runs. A constant added to the enum later fits
        // without resizing and simply reads 0.
        activityTargetMap = new int[ActivityTarget.values().length];
        // Each assignment has its own try block. If one constant no longer exists, only its entry
        // is skipped and the rest of the table is still filled. With a single shared block, the
        // first missing constant would leave every later entry at 0.
        try
        {
            // For example, if PARENT_ACTIVITY has ordinal 3, slot 3 becomes 1, and a switch
            // reading activityTargetMap[target.ordinal()] lands on case 1.
            activityTargetMap[ActivityTarget.PARENT_ACTIVITY.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // LOGIN_ACTIVITY keeps case 2 even if PARENT_ACTIVITY is missing, because the case
            // numbers are fixed here and do not depend on which constants resolve.
            activityTargetMap[ActivityTarget.LOGIN_ACTIVITY.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        // The Screen table is sized separately from the other tables. Its case numbers only need
        // to be distinct within this array, so they may repeat numbers used in the other arrays.
        screenMap = new int[Screen.values().length];
        try
        {
            // Case numbers follow the order of this list, not the order of the constants in
            // Screen. Reordering the enum changes ordinals, but the right slots still get the same
            // case numbers because ordinal() is read at load time.
            screenMap[Screen.ECR_CONNEXION.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MENU.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_PROFIL.ordinal()] = 3;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // A NoSuchFieldError here means BROWSER is absent from the Screen class on the runtime
            // classpath. The error is swallowed, the slot stays 0, and a switch on that value
            // takes the default branch.
            screenMap[Screen.BROWSER.ordinal()] = 4;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MES_DELAIS.ordinal()] = 5;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEPOT_CERT_MED.ordinal()] = 6;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEPOT_FEUILLE_SOIN.ordinal()] = 7;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_FSP.ordinal()] = 8;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEM_MAL_COEL.ordinal()] = 9;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_RELEVE_FISCAL.ordinal()] = 10;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MODIFIER_ADRESSE.ordinal()] = 11;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MODIFIER_IBAN.ordinal()] = 12;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_SUIVI_AAT.ordinal()] = 13;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_ATTESTATION_DROIT.ordinal()] = 14;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_NOUVEAU_NE.ordinal()] = 15;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_CEAM.ordinal()] = 16;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_CMUC.ordinal()] = 17;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_CSS.ordinal()] = 18;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_PAIEMENT.ordinal()] = 19;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_PAIEMENT_NON_TRANSMIS.ordinal()] = 20;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_RELEVE_MENSUELS.ordinal()] = 21;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_INDEMNITE_JOURNALIERE.ordinal()] = 22;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_COMMANDE_CARTE_VITALE.ordinal()] = 23;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_PVD_CARTE_VITALE.ordinal()] = 24;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_RECOURS_CONTRE_TIERS.ordinal()] = 25;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_MES_AIDES.ordinal()] = 26;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DOUBLERATTACHEMENT.ordinal()] = 27;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DOUBLERATTACHEMENT_SELECTIONENFANT.ordinal()] = 28;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MESSAGERIE_RECUS.ordinal()] = 29;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MESSAGERIE_ENVOYES.ordinal()] = 30;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MESSAGERIE_ECRIRE.ordinal()] = 31;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDES.ordinal()] = 32;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_PDF.ordinal()] = 33;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_PDF_LRE.ordinal()] = 34;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_COURANT.ordinal()] = 35;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // ECR_AUCUN gets a real case number (36) like the other screens. It does not share the
            // 0 that marks constants with no case.
            screenMap[Screen.ECR_AUCUN.ordinal()] = 36;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DOCUMENT_HISTORIQUE_DSH.ordinal()] = 37;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_DECLARER_RESSOURCES.ordinal()] = 38;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_DECLARER_RESSOURCES_RESUME.ordinal()] = 39;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE.ordinal()] = 40;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_CHANGEMENT_NOM_USAGE_DOCUMENT.ordinal()] = 41;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEMANDE_DEPOT_DOC_SELECTION_DOCUMENT.ordinal()] = 42;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_NOUVEAUNE_DEPOTPIECE.ordinal()] = 43;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_NOUVEAUNE_DEPOTPIECE_SANS_DOUBLE_RATTACHEMENT.ordinal()] = 44;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE.ordinal()] = 45;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_NOUVEAUNE_SECONDPARENT.ordinal()] = 46;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME.ordinal()] = 47;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_CSS_HUB.ordinal()] = 48;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_CSS_MOINS25.ordinal()] = 49;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_CSS_RECAPITULATIF_DRM.ordinal()] = 50;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_FSP_HUB.ordinal()] = 51;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_FSP_HUB_V2.ordinal()] = 52;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_AUTH_OTP.ordinal()] = 53;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_AUTH_NIRMDP.ordinal()] = 54;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_FSP_DIDACTICIEL.ordinal()] = 55;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_FSP_DIDACTICIEL_V2.ordinal()] = 56;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_SIMULIJ.ordinal()] = 57;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_RDV_CREATION.ordinal()] = 58;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_RDV_DETAIL.ordinal()] = 59;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_RDV_LISTE.ordinal()] = 60;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_RDV_MODIFICATION_CRENEAU.ordinal()] = 61;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_EMAIL_OTP.ordinal()] = 62;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_EMAIL_VITALE.ordinal()] = 63;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_EMAIL_NOUVEAU.ordinal()] = 64;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MDP_OTP.ordinal()] = 65;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_MDP_NOUVEAU.ordinal()] = 66;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_IBAN_OTP.ordinal()] = 67;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenMap[Screen.ECR_SUPPR_COMPTE.ordinal()] = 68;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // This is the highest Screen case, 69. A new case for a screen needs a number not
            // already used in this array.
            screenMap[Screen.ECR_AUTORISATION_CONTACT.ordinal()] = 69;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        // Outside OK and KO_DEMANDE_EN_COURS, every ErrorCode constant maps to 0 and takes the
        // default branch.
        errorCodeMap = new int[ErrorCode.values().length];
        try
        {
            // This OK belongs to ErrorCode, not to EligibilityStatus. The two OK constants index
            // different arrays, so they do not clash.
            errorCodeMap[ErrorCode.OK.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            errorCodeMap[ErrorCode.KO_DEMANDE_EN_COURS.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        // The EligibilityStatus table is sized from its own values(), independent of the other
        // enums.
        eligibilityStatusMap = new int[EligibilityStatus.values().length];
        try
        {
            // If OK were missing at runtime, only this slot would be left at 0. The seven KO and
            // INDETERMINE entries below would still be set.
            eligibilityStatusMap[EligibilityStatus.OK.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            eligibilityStatusMap[EligibilityStatus.KO_NPAI.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // INDETERMINE is given case 3 between the KO statuses, so the case numbers do not
            // group the KO values together.
            eligibilityStatusMap[EligibilityStatus.INDETERMINE.ordinal()] = 3;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            eligibilityStatusMap[EligibilityStatus.KO_AUCUN_ENFANT.ordinal()] = 4;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            eligibilityStatusMap[EligibilityStatus.KO_AUCUN_ENFANT_MOINS_16_ANS.ordinal()] = 5;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // EligibilityStatus.KO_DEMANDE_EN_COURS is a separate constant from
            // ErrorCode.KO_DEMANDE_EN_COURS. It has case 6 here and case 2 in errorCodeMap.
            eligibilityStatusMap[EligibilityStatus.KO_DEMANDE_EN_COURS.ordinal()] = 6;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            eligibilityStatusMap[EligibilityStatus.KO_NON_ELIGIBLE_SERVICE.ordinal()] = 7;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            eligibilityStatusMap[EligibilityStatus.KO_AUCUN_ENFANT_ELIGIBLE.ordinal()] = 8;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        // This is the largest table, with 122 cases. Each try block protects exactly one entry, so
        // a renamed or removed tag costs only that tag's branch.
        screenTagMap = new int[ScreenTag.values().length];
        try
        {
            // Numbering starts at 1, because 0 is kept to mean "no matching case" for every
            // ScreenTag not listed.
            screenTagMap[ScreenTag.MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_COORD_BANCAIRE_AUTHENTIFICATION_TAG.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_COORD_BANCAIRE_CONFIRMATION_TAG.ordinal()] = 3;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DETAIL_DROITS_TAG.ordinal()] = 4;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DETAIL_COMP_SANTE_TAG.ordinal()] = 5;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_EMAIL_OTP_TAG.ordinal()] = 6;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_EMAIL_VITALE_TAG.ordinal()] = 7;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_EMAIL_NOUVEAU_TAG.ordinal()] = 8;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.EDITION_TELEPHONE_TAG.ordinal()] = 9;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_MOT_DE_PASSE_OTP_TAG.ordinal()] = 10;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.MODIFIER_MOT_DE_PASSE_NOUVEAU_MDP_TAG.ordinal()] = 11;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SUPPRIMER_COMPTE_TAG.ordinal()] = 12;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AUTORISATIONS_CONTACT_TAG.ordinal()] = 13;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.EDITION_CODE_PERSO_RENFORCE_TAG.ordinal()] = 14;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDES_TAG.ordinal()] = 15;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_IJ_TAG.ordinal()] = 16;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_A2D_TAG.ordinal()] = 17;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_SUIVI_AAT_TAG.ordinal()] = 18;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRE_TAG.ordinal()] = 19;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRESECONDPARENT_TAG.ordinal()] = 20;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNERESUME_TAG.ordinal()] = 21;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG.ordinal()] = 22;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNESELECTIONDOCUMENT_TAG.ordinal()] = 23;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG.ordinal()] = 24;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DIDACTICIEL_TAG.ordinal()] = 25;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_TPIACS_TAG.ordinal()] = 26;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CMUCFORMULAIRE_TAG.ordinal()] = 27;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CMUCORGANISME_TAG.ordinal()] = 28;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHOIX_TYPE_ATTESTATION_DROITS_TAG.ordinal()] = 29;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DETAIL_CONTAINER_MSG_TAG.ordinal()] = 30;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEPOT_DOC_TAG.ordinal()] = 31;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEPOT_DOC_SELECTION_TAG.ordinal()] = 32;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.IMAGE_CEAM_TAG.ordinal()] = 33;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AFFICHAGE_PDF_TAG.ordinal()] = 34;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AFFICHAGE_PDF_LRE_TAG.ordinal()] = 35;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_MOT_DE_PASSE_OUBLIE_TAG.ordinal()] = 36;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CREATION_COMPTE_INIT_TAG.ordinal()] = 37;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CREATION_COMPTE_TAG.ordinal()] = 38;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CREATION_COMPTE_2_TAG.ordinal()] = 39;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CGU_TAG.ordinal()] = 40;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.NOUVEAU_CODE_RENFORCE_TAG.ordinal()] = 41;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FINALISATION_CPT_RENFORCE_TAG.ordinal()] = 42;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FINALISATION_CPT_RENFORCE_CIC_TAG.ordinal()] = 43;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTINFORMATIONFRAGMENT_TAG.ordinal()] = 44;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTELIGIBILITEFRAGMENT_TAG.ordinal()] = 45;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTSELECTIONENFANTFRAGMENT_TAG.ordinal()] = 46;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTATTESTATIONHONNEUR_TAG.ordinal()] = 47;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTSELECTIONENFANTPARENT_TAG.ordinal()] = 48;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CONDITION_TAG.ordinal()] = 49;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AFFICHAGELONGTEXTE_TAG.ordinal()] = 50;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.NOTIFICATIONS_TAG.ordinal()] = 51;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_RECOURS_CONTRE_TIERS_TAG.ordinal()] = 52;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RENDEZVOUS_CPAM_TAG.ordinal()] = 53;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AFFICHAGEHTMLGENERIQUE_TAG.ordinal()] = 54;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.ACCUEIL_CEAM_TAG.ordinal()] = 55;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.PVD_CEAM_TAG.ordinal()] = 56;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.HISTORIQUE_DSH_TAG.ordinal()] = 57;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.PVD_VALIDATION_TAG.ordinal()] = 58;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_DSH_TAG.ordinal()] = 59;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_DSH_VALIDER_TAG.ordinal()] = 60;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CHG_NOM_USAGE_MOTIF_TAG.ordinal()] = 61;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_CHG_NOM_USAGE_DOCUMENT_TAG.ordinal()] = 62;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.NOM_USAGE_VALIDATION_TAG.ordinal()] = 63;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG.ordinal()] = 64;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.LISTE_RELEVES_MENSUELS_TAG.ordinal()] = 65;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENSELECTIONFRAGMENT_TAG.ordinal()] = 66;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENSELECTIONPRODUITFRAGMENT_TAG.ordinal()] = 67;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENATTESTATIONHONNEURFRAGMENT_TAG.ordinal()] = 68;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENDEMOFRAGMENT1_TAG.ordinal()] = 69;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENDEMANDESPRECEDENTESFRAGMENT_TAG.ordinal()] = 70;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.GLUTENPDFFRAGMENT_TAG.ordinal()] = 71;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_OC_TAG.ordinal()] = 72;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.DEMANDE_OC_CONFIRMATION_TAG.ordinal()] = 73;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_HUB_TAG.ordinal()] = 74;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_ELIGIBILITE_TAG.ordinal()] = 75;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_SITUATION_PERSO_TAG.ordinal()] = 76;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_COMPOSITION_FOYER_TAG.ordinal()] = 77;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_COMPOSITION_FOYER_AJOUT_TAG.ordinal()] = 78;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_TAG.ordinal()] = 79;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_SELECTION_TAG.ordinal()] = 80;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_RESSOURCES_TAG.ordinal()] = 81;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_CHOIX_MUTUELLE_GESTION_FORMULAIRE_TAG.ordinal()] = 82;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_AUTRES_RESSOURCES_TAG.ordinal()] = 83;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_DECLARATION_AUTRES_RESSOURCES_TAG.ordinal()] = 84;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_AUTRES_RESSOURCES_QUESTIONS_TAG.ordinal()] = 85;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_DEPOT_DOC_1_TAG.ordinal()] = 86;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_DEPOT_DOC_2_TAG.ordinal()] = 87;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_DEPOT_DOC_3_TAG.ordinal()] = 88;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_DEPOT_DOC_TAG.ordinal()] = 89;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CSS_VALIDATION_TAG.ordinal()] = 90;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_HUB_TAG.ordinal()] = 91;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // FSP_HUB_TAG_V2 is a separate constant with its own case (92), distinct from
            // FSP_HUB_TAG (91). The two are never merged into one branch.
            screenTagMap[ScreenTag.FSP_HUB_TAG_V2.ordinal()] = 92;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.AUTH_NIRMDP_TAG.ordinal()] = 93;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CODE_OTP_TAG.ordinal()] = 94;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_BENEFICIAIRE_TAG.ordinal()] = 95;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_MEDECIN_TAG.ordinal()] = 96;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_ACTE_EFFECTUE_TAG.ordinal()] = 97;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_DEPOT_PIECE_TAG.ordinal()] = 98;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_VALIDATION_TAG.ordinal()] = 99;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // The _V2 tags take cases 100 to 104, one number each, after the first FSP series at
            // 95 to 99.
            screenTagMap[ScreenTag.FSP_BENEFICIAIRE_TAG_V2.ordinal()] = 100;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_MEDECIN_TAG_V2.ordinal()] = 101;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_ACTE_EFFECTUE_TAG_V2.ordinal()] = 102;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_DEPOT_PIECE_TAG_V2.ordinal()] = 103;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.FSP_VALIDATION_TAG_V2.ordinal()] = 104;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_LISTE_TAG.ordinal()] = 105;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_CHOIX_MOTIF_TAG.ordinal()] = 106;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_CHOIX_CRENEAU_TAG.ordinal()] = 107;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_HUB_TAG.ordinal()] = 108;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_DETAIL_TAG.ordinal()] = 109;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.RDV_MODIFICATION_CRENEAU_TAG.ordinal()] = 110;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_TAG.ordinal()] = 111;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_CHOIX_PAYS_RESIDENCE_TAG.ordinal()] = 112;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_SIMPLIFIEE_TAG.ordinal()] = 113;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_DETAILLEE_TAG.ordinal()] = 114;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_CHOIX_ADRESSE_AUTRE_PAYS_TAG.ordinal()] = 115;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.CHANGEMENT_ADRESSE_SAISIE_COMPLETE_TAG.ordinal()] = 116;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SIMUL_IJ_TAG.ordinal()] = 117;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SIMUL_IJ_DATE_DEBUT_ARRET_TRAVAIL_TAG.ordinal()] = 118;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SIMUL_IJ_DERNIER_JOUR_TRAVAILLE_TAG.ordinal()] = 119;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SIMUL_IJ_DEPOT_BULLETINS_SALAIRE_TAG.ordinal()] = 120;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            screenTagMap[ScreenTag.SIMUL_IJ_ATTESTION_SUR_L_HONNEUR_TAG.ordinal()] = 121;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

        try
        {
            // This is the last and highest ScreenTag case. Any slot never written in this block
            // keeps the default 0 of a new int array.
            screenTagMap[ScreenTag.SIMUL_IJ_DOCUMENT_PICKER_TAG.ordinal()] = 122;
        }
        catch (final NoSuchFieldError e)
        {
            /* On ignore cette exception */
        }

    }
}
