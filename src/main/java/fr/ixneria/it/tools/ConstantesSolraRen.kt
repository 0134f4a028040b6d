/*
 * Defines the fixed names used to tag screens, grouped by app section. Each tag is a data class
 * under the sealed SolraRenTags that pairs a section prefix from SolraRenPrefixEnum with a screen
 * suffix from that section's enum. Every suffix enum implements ScreenTaggageInterface through
 * screenName, so code holding any SolraRenTags can read prefix.prefixName and suffix.screenName
 * without knowing which section it came from. DocumentPickerArgumentEnum stands apart from the
 * tags and only carries argName strings.
 */
package fr.ixneria.it.tools

import fr.ixneria.it.interfaces.ScreenTaggageInterface
import java.io.Serializable

/**
 * Serves only as a namespace: it declares no properties or functions of its own, so all use goes
 * through its nested types.
 */
class ConstantesSolraRen {

    /**
     * Being sealed, the tag subclasses are fixed at compile time, so a when over a SolraRenTags
     * can be exhaustive without an else branch. Serializable covers the subclasses, and their
     * properties are enums, which Java serialization writes by constant name.
     */
    sealed class SolraRenTags : Serializable {
        /**
         * Every subclass overrides both properties in its constructor, so neither is ever left
         * abstract on an instance.
         */
        abstract val prefix: SolraRenPrefixEnum
        abstract val suffix: ScreenTaggageInterface

        /**
         * Constant names and screenName strings do not always match, for example ENTREE_EVVOVEX
         * maps to "entrée_démarche". Search by the string when tracing a tag, and keep each string
         * exact, accents included, since nothing here normalises them.
         */
        enum class CommandeCarteVitaleScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            REASSURANCE_ASSURE("réassurance_assuré"),
            ENTREE_EVVOVEX("entrée_démarche"),
            BENEFICIAIRE_SELECTIONNE("bénéficiaire_sélectionné"),
            AIDE_EVVOVEX_CARTE_VITALE("aide_démarche_carte_vitale"),
            BASE_DEPOT_PHOTO_IDENTITE("base_dépôt_photo_identité"),
            GESTION_DEPOT_PHOTO_IDENTITE("gestion_dépôt_photo_identité"),
            TUTORIEL_DEPOT_PHOTO_IDENTITE("tutoriel_dépôt_photo_identité"),
            E2_BASE_DEPOT_PIECE_IDENTITE("E2_base_dépôt_pièce_identité"),
            E2_GESTION_PIECE_IDENTITE("E2_Gestion_pièce_identité"),
            TUTORIEL_DEPOT_PIECE_IDENTITE("tutoriel_dépôt_pièce_identité"),
            ATTESTATION_HONNEUR_FIN_EVVOVEX("attestation_honneur_fin_démarche"),
            PHOTO_IDENTITE_PRISE_PHOTO("photo_identité_prise_photo"),
            /**
             * The trailing comma before the closing brace is valid Kotlin and ends the entry list,
             * as the semicolons in the other enums do.
             */
            PIECE_IDENTITE_PRISE_PHOTO("pièce_identité_prise_photo"),
        }

        enum class ConnexionScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            BIO("bio"),
            MDP_OUBLIE("mdp_oublié"),
            OUVERTURE_APPLICATION("ouverture_application"),
            SUPPRESSION_PROFIL("suppression_profil"),
            AVATAR_PERSONNALISE("avatar_personnalisé"),
            PROFIL_ENREGISTRE("profil_enregistré"),
            PREMIERE("première"),
            NIR_MDP_BIO("nir_mdp_bio"),
            DIDACTICIEL_BIO_1("didacticiel_bio_1"),
            DIDACTICIEL_BIO_2("didacticiel_bio_2"),
            DIDACTICIEL_BIO_3("didacticiel_bio_3"),
            DIDACTICIEL_BIO_4("didacticiel_bio_4"),
            DIDACTICIEL_BIO_OK("didacticiel_bio_OK"),
            AIDE_ELEMENTS_DE_CONNEXION("aide_éléments_de_connexion"),
            CODE_COURT_MODIFICATION("code_court_modification"),
            NIR_MDP("nir_mdp");
        }

        enum class FeuilleDeSoinPapierScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            DIDACTICIEL_P1("didacticiel_p1"),
            DIDACTICIEL_P2("didacticiel_p2"),
            /**
             * Casing differs between entries, such as "HUB", "Depot" and "Declaration", and is
             * kept exactly as written, so a case-sensitive comparison treats "Depot" and "depot"
             * as different names.
             */
            HUB("HUB"),
            E1_BENEFICIAIRE("E1_beneficiaire"),
            E1_AIDE("E1_aide"),
            E2_MEDECIN("E2_medecin"),
            E2_MEDECIN_KO("E2_medecin_KO"),
            E2_MEDECIN_EXCLUSION("E2_medecin_exclusion"),
            E2_AIDE("E2_aide"),
            E3_MONTANT("E3_montant"),
            E3_EXCLUSION_MONTANT("E3_exclusion_montant"),
            E3_AIDE("E3_aide"),
            AIDE_DEPOT("aide_depot"),
            DEPOT("Depot"),
            GESTION_DEPOT("gestion_depot"),
            DECLARATION("Declaration");
        }

        enum class MesDocumentsScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            ATTESTATION_DROITS("attestation_droits"),
            ATTESTATION_DROITS_PDF("attestation_droits_pdf"),
            ATTESTATION_IJ("attestation_IJ"),
            ATTESTATION_IJ_PDF("attestation_IJ_pdf"),
            RELEVES_MENSUELS("relevés_mensuels"),
            RELEVES_MENSUELS_PDF("relevés_mensuels_pdf"),
            RELEVE_FISCAL_PDF("relevé_fiscal_pdf"),
            /**
             * The same "accueil_rubrique" string appears in MesPaiementsScreenEnum, so only the
             * prefix tells the two apart: "MDoc" here against "MP" there.
             */
            ACCUEIL_RUBRIQUE("accueil_rubrique");
        }

        enum class MesInformationsScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            MON_PROFIL("mon_profil"),
            NIR_INS_EXPLICATIONS("nir_ins_explications"),
            /**
             * Kotlin accepts accented letters in identifiers, so ORGANISME_COMPLÉMENTAIRE compiles
             * as is, but references to it must spell the É exactly.
             */
            ORGANISME_COMPLÉMENTAIRE("organisme_complémentaire"),
            CEAM("ceam");
        }

        enum class MesPaiementsScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            ACCUEIL_RUBRIQUE("accueil_rubrique"),
            DETAIL_RENTE("détail_rente"),
            DETAIL_PENSION_INVALIDITE("détail_pension_invalidité"),
            DETAIL_IJ("détail_IJ"),
            DETAIL_PAIEMENT_TIERS("détail_paiement_tiers"),
            DETAIL_REMBOURSEMENT_SOINS("détail_remboursement_soins"),
            DETAIL_RENTE_PDF("detail_rente_pdf"),
            DETAIL_PENSION_INVALIDITE_PDF("détail_pension_invalidité_pdf"),
            DETAIL_IJ_PDF("détail_IJ_pdf"),
            DETAIL_PAIEMENT_TIERS_PDF("détail_paiement_tiers_pdf"),
            DETAIL_REMBOURSEMENT_SOINS_PDF("détail_remboursement_soins_pdf");
        }

        enum class RendezVousTelephoniqueScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            ETAPE_2_CRENEAU("Etape_2_creneau"),
            PRISE_RDV_HUB_AUCUN_CRENEAU("Prise_RDV_hub_aucun_creneau"),
            PRISE_RDV_TEL_HUB("Prise_RDV_Tel_hub"),
            PRISE_RDV_TEL_INCONNU("Prise_RDV_Tel_inconnu"),
            MODIFICATION_RDV_TEL("Modification_RDV_Tel"),
            MODIFICATION_RDV_ACCUEIL("Modification_RDV_accueil"),
            ETAPE_1_MOTIF("Etape_1_motif"),
            ETAPE_1_IMPORTANT("Etape_1_important"),
            DETAIL_RDV_TEL("Detail_RDV_Tel"),
            DETAIL_RDV_ACCUEIL("Detail_RDV_accueil"),
            LISTE_RDV_PRISERDV_FERME("liste_rdv_priseRDV_ferme"),
            LISTE_RDV_PRISERDV_OUVERT("liste_rdv_priseRDV_ouvert"),
            LISTE_RDV_NONE_PRISERDV_OUVERT("liste_rdv_none_priseRDV_ouvert");
        }

        enum class TableauDeBordScreenEnum(override val screenName: String) : ScreenTaggageInterface {
            PAGE_ACCUEIL("page_accueil"),
            MES_NOTIFICATIONS("mes_notifications"),
            BANDEAU_CGU("bandeau_cgu"),
            BANDEAU_AJOUT_EMAIL("bandeau_ajout_email"),
            BANDEAU_CONFIRMER_EMAIL("bandeau_confirmer_email"),
            BANDEAU_CHEVAUCHEMENT_OC("bandeau_chevauchement_oc"),
            BANDEAU_ERREUR_NOTIFICATION("bandeau_erreur_notification"),
            PAGE_CGU("page_CGU"),
            DECONNEXION("déconnexion");
        }

        /**
         * As a data class, equality and hashCode use both suffix and prefix. The prefix is only a
         * default, not enforced, so TagCommandeCarteVitale(REASSURANCE_ASSURE, CONNEXION) is
         * accepted and is not equal to the tag built with the default prefix. The same holds for
         * every tag class below.
         */
        data class TagCommandeCarteVitale(override val suffix: CommandeCarteVitaleScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.MD_COMMANDE_CARTE_VITALE) : SolraRenTags()

        /**
         * The suffix type is bound to RendezVousTelephoniqueScreenEnum, so a screen from another
         * section cannot be put under this tag. Each sibling class binds its own enum in the same
         * way.
         */
        data class TagRendezVousTelephoniques(override val suffix: RendezVousTelephoniqueScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.RENDEZ_VOUS_TELEPHONIQUE) : SolraRenTags()

        data class TagMesInformations(override val suffix: MesInformationsScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.MES_INFORMATIONS) : SolraRenTags()

        data class TagMesDocuments(override val suffix: MesDocumentsScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.MES_DOCUMENTS) : SolraRenTags()

        data class TagTableauDeBord(override val suffix: TableauDeBordScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.TABLEAU_DE_BORD) : SolraRenTags()

        data class TagMesPaiements(override val suffix: MesPaiementsScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.MES_PAIEMENTS) : SolraRenTags()

        data class TagConnexion(override val suffix: ConnexionScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.CONNEXION) : SolraRenTags()

        data class TagFeuilleDeSoinPapier(override val suffix: FeuilleDeSoinPapierScreenEnum, override val prefix: SolraRenPrefixEnum = SolraRenPrefixEnum.MD_FEUILLE_DE_SOIN_PAPIER) : SolraRenTags()
    }

    /**
     * The prefixName strings differ from the constant names and some are abbreviated, for example
     * MES_PAIEMENTS gives "MP" and MES_DOCUMENTS gives "MDoc". Changing a string here changes it
     * for every tag of that section, since each tag class takes its default from one entry.
     */
    enum class SolraRenPrefixEnum(val prefixName: String) {
        RENDEZ_VOUS_TELEPHONIQUE("MD_rdv_tel"),
        MES_INFORMATIONS("Mes_informations"),
        TABLEAU_DE_BORD("Tableau_de_bord"),
        MES_PAIEMENTS("MP"),
        CONNEXION("connexion"),
        MES_DOCUMENTS("MDoc"),
        MD_COMMANDE_CARTE_VITALE("MD_commande_carte_vitale"),
        MD_FEUILLE_DE_SOIN_PAPIER("MD_FSP")
    }

    /**
     * This enum is not a subtype of SolraRenTags and does not implement ScreenTaggageInterface, so
     * it cannot be passed where a tag or a screen suffix is expected.
     */
    enum class DocumentPickerArgumentEnum(val argName: String) {
        TUTORIEL("Tutoriel"),
        PRISE_PHOTO("Prise_photo")
    }
}
