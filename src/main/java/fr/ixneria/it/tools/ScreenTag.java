/*
 * Gives each screen fragment a tag through a string resource id, so the tag text lives in
 * resources while code refers to the constant. Callers resolve getTagId through a Context and use
 * the resulting string as the fragment tag. isRecursive is an extra flag per screen, set by the
 * two constructors and false by default. The resource ids come from the R class imported from
 * fr.ixneria.it.activity. The order of the constants fixes their ordinals and the order of
 * values(), so inserting a constant shifts the ordinals of every constant after it.
 */
package fr.ixneria.it.tools;

import fr.ixneria.it.activity.R;

/**
 * Maps each fragment to a string resource used as its tag; the constant name and the resource are
 * kept apart so several constants can share one tag.
 */
public enum ScreenTag {
    /**
     * Each constant takes one string resource id. Adding a screen means declaring its string
     * resource and adding a constant here. The text of the resource, not the constant name, is
     * what becomes the fragment tag.
     */
    MODIFIER_COORD_BANCAIRE_NOUVELIBAN_TAG(R.string.nouveliban_frag),
    MODIFIER_COORD_BANCAIRE_AUTHENTIFICATION_TAG(R.string.modifier_coord_bancaire_authentification_fragment_tag),
    MODIFIER_COORD_BANCAIRE_CONFIRMATION_TAG(R.string.coord_bancaire_confirmation),
    DETAIL_DROITS_TAG(R.string.detail_droits_fragment_tag),
    DETAIL_COMP_SANTE_TAG(R.string.detail_comp_sante_fragment_tag),
    /**
     * EDITION_EMAIL_TAG and the three MODIFIER_EMAIL constants each have their own resource, so a
     * lookup by tag finds each of these four fragments separately.
     */
    EDITION_EMAIL_TAG(R.string.info_email_frag),
    MODIFIER_EMAIL_OTP_TAG(R.string.modifier_email_otp_fragment_tag),
    MODIFIER_EMAIL_NOUVEAU_TAG(R.string.modifier_email_nouveau_fragment_tag),
    MODIFIER_EMAIL_VITALE_TAG(R.string.modifier_email_vitale_fragment_tag),
    MODIFIER_MOT_DE_PASSE_OTP_TAG(R.string.modifier_code_otp_fragment_tag),
    MODIFIER_MOT_DE_PASSE_NOUVEAU_MDP_TAG(R.string.modifier_code_nouveau_fragment_tag),
    SUPPRIMER_COMPTE_TAG(R.string.supprimer_compte_fragment_tag),
    AUTORISATIONS_CONTACT_TAG(R.string.autorisation_contact),
    EDITION_ADRESSE_TAG(R.string.info_adresse),
    AUTO_COMPLETE_ADRESSE_TAG(R.string.autocomplete_adresse_frg),
    EDITION_TELEPHONE_TAG(R.string.info_telephone),
    EDITION_CODE_PERSO_RENFORCE_TAG(R.string.info_code_perso_renforce_frg),
    /**
     * The DEMANDE_ constants below each point to a different resource, so a lookup by one of these
     * tags can match only that screen.
     */
    DEMANDES_TAG(R.string.demandes_fragment_tag),
    DEMANDE_IJ_TAG(R.string.demande_ij_tag),
    DEMANDE_A2D_TAG(R.string.demande_a2d_tag),
    DEMANDE_SUIVI_AAT_TAG(R.string.demande_suivi_aat_tag),
    DEMANDE_NOUVEAUNEFORMULAIRE_TAG(R.string.demande_nouveaune_formulaire_tag),
    DEMANDE_NOUVEAUNEFORMULAIRESECONDPARENT_TAG(R.string.demande_nouveaune_formulaire_second_parent_tag),
    DEMANDE_NOUVEAUNERESUME_TAG(R.string.demande_nouveaune_resume_tag),
    DEMANDE_NOUVEAUNEFORMULAIRECONFIRMATION_TAG(R.string.demande_nouveaune_formulaire_confirmation_tag),
    DEMANDE_NOUVEAUNESELECTIONDOCUMENT_TAG(R.string.demande_nouveaune_selection_document_tag),
    /**
     * This constant uses double_rattachement_tag, a resource that no other constant in the list
     * names.
     */
    DEMANDE_NOUVEAUNEDOUBLERATTACHEMENT_TAG(R.string.double_rattachement_tag),
    DIDACTICIEL_TAG(R.string.didacticiel_fragment_tag),
    DEMANDE_TPIACS_TAG(R.string.demande_tpiacs_tag),
    DEMANDE_CMUCFORMULAIRE_TAG(R.string.demande_cmuc_formulaire_tag),
    DEMANDE_CMUCORGANISME_TAG(R.string.demande_cmuc_organisme_tag),
    CHOIX_TYPE_ATTESTATION_DROITS_TAG(R.string.choixtypeattestationdrois_fragment_tag),
    DETAIL_CONTAINER_MSG_TAG(R.string.detail_messagerie_container_tag),
    DEPOT_DOC_TAG(R.string.depot_doc_fragment_tag),
    DEPOT_DOC_SELECTION_TAG(R.string.depot_doc_selection_fragment_tag),
    /**
     * These three take resources whose names have no _tag suffix. The resource name has no effect
     * at run time; only its text is used as the tag.
     */
    IMAGE_CEAM_TAG(R.string.image_ceam),
    AFFICHAGE_PDF_TAG(R.string.affichagepdf),
    AFFICHAGE_PDF_LRE_TAG(R.string.affichagepdflre),
    DEMANDE_MOT_DE_PASSE_OUBLIE_TAG(R.string.demande_mot_de_passe_oublie_fragment_tag),
    DEMANDE_CREATION_COMPTE_INIT_TAG(R.string.demande_creation_compte_init),
    DEMANDE_CREATION_COMPTE_TAG(R.string.demande_creation_compte),
    DEMANDE_CREATION_COMPTE_2_TAG(R.string.demande_creation_compte_2),
    CGU_TAG(R.string.cgu_frag),
    NOUVEAU_CODE_RENFORCE_TAG(R.string.nouveau_code_renforce_fragment_tag),
    FINALISATION_CPT_RENFORCE_TAG(R.string.finalisationCompteRenfore),
    FINALISATION_CPT_RENFORCE_CIC_TAG(R.string.finalisationCompteRenforceCIC),
    /**
     * The DOUBLERATTACHEMENT constants are split between these five and the document one further
     * down. Where they sit in the list affects only their ordinals and the order of values().
     */
    DOUBLERATTACHEMENTINFORMATIONFRAGMENT_TAG(R.string.doublerattachementinformationfragment_tag),
    DOUBLERATTACHEMENTELIGIBILITEFRAGMENT_TAG(R.string.doublerattachementeligibitefragment_tag),
    DOUBLERATTACHEMENTSELECTIONENFANTFRAGMENT_TAG(R.string.doublerattachementselectionenfantfragment_tag),
    DOUBLERATTACHEMENTATTESTATIONHONNEUR_TAG(R.string.doublerattachementattestationhonneurfragment_tag),
    DOUBLERATTACHEMENTSELECTIONENFANTPARENT_TAG(R.string.doublerattachementselectionenfantsecondparentfragment_tag),
    CONDITION_TAG(R.string.conditionfragment),
    AFFICHAGELONGTEXTE_TAG(R.string.affichagelongtexte_fragment),
    NOTIFICATIONS_TAG(R.string.notifications_frag),
    DEMANDE_RECOURS_CONTRE_TIERS_TAG(R.string.demande_recours_contre_tiers_tag),
    RENDEZVOUS_CPAM_TAG(R.string.rendezvous_cpam_frag),
    AFFICHAGEHTMLGENERIQUE_TAG(R.string.affichagehtmlgenerique_fragment),
    AFFICHAGEHTMLCHATBOT_TAG(R.string.affichagehtmlchatbot_fragment),
    ACCUEIL_CEAM_TAG(R.string.accueil_ceam_fragment_tag),
    PVD_CEAM_TAG(R.string.pvd_ceam_fragment_tag),
    HISTORIQUE_DSH_TAG(R.string.historique_dsh_frg),
    DEMANDE_DSH_TAG(R.string.demande_dsh_fragment_tag),
    DEMANDE_DSH_VALIDER_TAG(R.string.demande_dsh_valider_fragment_tag),
    DEMANDE_CHG_NOM_USAGE_MOTIF_TAG(R.string.de_demande_chgt_nom_usage_motif),
    DEMANDE_CHG_NOM_USAGE_DOCUMENT_TAG(R.string.de_demande_chgt_nom_usage_document),
    NOM_USAGE_VALIDATION_TAG(R.string.nom_usage_validation),
    /**
     * The only entry built with isRecursive set to true; all others use the one-argument
     * constructor and get false.
     */
    DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG(R.string.doublerattachementdocumentfragment_tag, true),

    LISTE_RELEVES_MENSUELS_TAG(R.string.listerelevesmens_fragment),
    /**
     * The six GLUTEN constants each have their own resource, so each of those screens has a
     * distinct tag.
     */
    GLUTENSELECTIONFRAGMENT_TAG(R.string.glutenselectionfragment_tag),
    GLUTENSELECTIONPRODUITFRAGMENT_TAG(R.string.glutenselectionproduitfragment_tag),
    GLUTENATTESTATIONHONNEURFRAGMENT_TAG(R.string.glutenattestationhonneurfragment_tag),
    GLUTENDEMOFRAGMENT1_TAG(R.string.glutendemofragment1_tag),
    GLUTENDEMANDESPRECEDENTESFRAGMENT_TAG(R.string.glutendemandesprecedentesfragment_tag),
    GLUTENPDFFRAGMENT_TAG(R.string.glutenpdffragment_tag),
    DEMANDE_OC_TAG(R.string.demande_oc_fragment_tag),
    DEMANDE_OC_CONFIRMATION_TAG(R.string.demande_oc_confirmation_fragment_tag),


    /**
     * The CSS constants here, together with CSS_RESSOURCES_PRINCIPALES_TAG and
     * CSS_RESSOURCES_AJOUT_TAG further down, all use different resources. Each CSS screen
     * therefore has a tag of its own wherever it sits in the list.
     */
    CSS_HUB_TAG(R.string.csshubfragment_tag),
    CSS_ELIGIBILITE_TAG(R.string.csseligibilitefragment_tag),
    CSS_SITUATION_PERSO_TAG(R.string.csssituationperso_tag),
    CSS_COMPOSITION_FOYER_TAG(R.string.csscompositionfoyerfragment_tag),
    CSS_COMPOSITION_FOYER_AJOUT_TAG(R.string.csscompositionfoyerajoutfragment_tag),
    CSS_CHOIX_MUTUELLE_GESTION_TAG(R.string.csschoixmutuellegestionfragment_tag),
    CSS_CHOIX_MUTUELLE_GESTION_SELECTION_TAG(R.string.csschoixmutuellegestionselectionfragment_tag),
    CSS_RESSOURCES_TAG(R.string.cssressourcesfragment_tag),
    CSS_CHOIX_MUTUELLE_GESTION_FORMULAIRE_TAG(R.string.csschoixmutuellegestionformulairefragment_tag),
    CSS_AUTRES_RESSOURCES_TAG(R.string.cssautresressourcesfragment_tag),
    CSS_DECLARATION_AUTRES_RESSOURCES_TAG(R.string.cssdeclarationautresressourcesfragment_tag),
    CSS_AUTRES_RESSOURCES_QUESTIONS_TAG(R.string.cssautresressourcesquestionsfragment_tag),
    CSS_DEPOT_DOC_1_TAG(R.string.cssdepotdoc1fragment_tag),
    CSS_DEPOT_DOC_2_TAG(R.string.cssdepotdoc2fragment_tag),
    CSS_DEPOT_DOC_3_TAG(R.string.cssdepotdoc3fragment_tag),
    CSS_DEPOT_DOC_TAG(R.string.cssdepotdocfragment_tag),
    CSS_VALIDATION_TAG(R.string.cssvalidationfragment_tag),

    /**
     * FSP_HUB_TAG and FSP_HUB_TAG_V2 resolve to the same tag string, so code that looks a fragment
     * up by tag cannot tell the two apart.
     */
    FSP_HUB_TAG(R.string.fsphubfragment_tag),
    FSP_HUB_TAG_V2(R.string.fsphubfragment_tag),

    /**
     * CODE_OTP_TAG and AUTH_NIRMDP_TAG use resources that differ from those of
     * MODIFIER_EMAIL_OTP_TAG and MODIFIER_MOT_DE_PASSE_OTP_TAG, so these OTP screens keep distinct
     * tags.
     */
    CODE_OTP_TAG(R.string.code_otp_fragment_tag),
    AUTH_NIRMDP_TAG(R.string.auth_nirmdp_frg_tag),


    FSP_BENEFICIAIRE_TAG(R.string.fspbeneficiairefragment_tag),
    FSP_MEDECIN_TAG(R.string.fspmedecinefragment_tag),
    FSP_ACTE_EFFECTUE_TAG(R.string.fspacteeffectuefragment_tag),
    FSP_DEPOT_PIECE_TAG(R.string.fspdepotpiecefragment_tag),
    FSP_VALIDATION_TAG(R.string.fspvalidationdepotfragment_tag),
    /**
     * Each V2 FSP entry reuses the resource of its first-version counterpart, for example
     * FSP_MEDECIN_TAG_V2 and FSP_MEDECIN_TAG both give fspmedecinefragment_tag; only one of each
     * pair can be told apart by tag.
     */
    FSP_BENEFICIAIRE_TAG_V2(R.string.fspbeneficiairefragment_tag),
    FSP_MEDECIN_TAG_V2(R.string.fspmedecinefragment_tag),
    FSP_ACTE_EFFECTUE_TAG_V2(R.string.fspacteeffectuefragment_tag),
    FSP_DEPOT_PIECE_TAG_V2(R.string.fspdepotpiecefragment_tag),
    FSP_VALIDATION_TAG_V2(R.string.fspvalidationdepotfragment_tag),

    /**
     * These six constants each have their own de_changement_adresse resource, so a lookup by tag
     * can tell the steps apart.
     */
    CHANGEMENT_ADRESSE_TAG(R.string.de_changement_adresse),
    CHANGEMENT_ADRESSE_CHOIX_PAYS_RESIDENCE_TAG(R.string.de_changement_adresse_choix_pays_residence),
    CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_SIMPLIFIEE_TAG(R.string.de_changement_adresse_choix_adresse_france_simplifiee),
    CHANGEMENT_ADRESSE_CHOIX_ADRESSE_FRANCE_DETAILLEE_TAG(R.string.de_changement_adresse_choix_adresse_france_detaillee),
    CHANGEMENT_ADRESSE_CHOIX_ADRESSE_AUTRE_PAYS_TAG(R.string.de_changement_adresse_choix_adresse_autre_pays),
    CHANGEMENT_ADRESSE_SAISIE_COMPLETE_TAG(R.string.de_changement_adresse_saisie_complete),

    /**
     * The SIMUL_IJ constants each map to a different resource. The resource names do not carry the
     * SIMUL_IJ prefix, which has no bearing on the tag.
     */
    SIMUL_IJ_TAG(R.string.simulijfragment_tag),
    SIMUL_IJ_DATE_DEBUT_ARRET_TRAVAIL_TAG(R.string.simuldatedebutarrettravailfragment_tag),
    SIMUL_IJ_DERNIER_JOUR_TRAVAILLE_TAG(R.string.simuldernierjourtravaillefragment_tag),
    SIMUL_IJ_DEPOT_BULLETINS_SALAIRE_TAG(R.string.simuldepotbulletinsalairefragment_tag),
    SIMUL_IJ_ATTESTION_SUR_L_HONNEUR_TAG(R.string.simulijattestationhonneurfragment_tag),
    SIMUL_IJ_DOCUMENT_PICKER_TAG(R.string.simuldocumentpickerfragment_tag),

    /**
     * LOGIN_TAG, HOME_TAG, PROFIL_TAG and the messaging constants use id_..._content resources,
     * and PARAMETRES_TAG uses app_preferences. Any string resource can serve as a tag.
     */
    LOGIN_TAG(R.string.id_connexion_content),
    HOME_TAG(R.string.id_accueil_content),
    PROFIL_TAG(R.string.id_profil_content),
    DEMANDE_CEAM_TAG(R.string.demande_ceam_fragment_tag),
    SAISIE_CAUSE_PVD_TAG(R.string.saisie_cause_pvd_fragment_tag),
    PVD_VALIDATION_TAG(R.string.pvd_validation_fragment_tag),
    DEMANDE_CCV_TAG(R.string.demande_ccv_fragment_tag),
    DEMANDE_CCV_CONFIRME_TAG(R.string.demande_ccv_confirme_fragment_tag),
    LISTE_PAIEMENTS_TAG(R.string.liste_paiements_frg),
    OBJET_MESSAGERIE_TAG(R.string.id_messagerie_objet_content),
    REDACTION_MESSAGERIE_TAG(R.string.id_messagerie_redaction_content),
    LISTE_MESSAGERIE_TAG(R.string.id_messagerie_content),
    PARAMETRES_TAG(R.string.app_preferences),
    DETAIL_PAIEMENT_TAG(R.string.detail_paiement_tag),


    CSS_RESSOURCES_PRINCIPALES_TAG(R.string.cssressourcesprincipales_tag),
    CSS_RESSOURCES_AJOUT_TAG(R.string.cssressourcesajoutfragment_tag),
    /**
     * The six RDV constants each point to a different resource.
     */
    RDV_LISTE_TAG(R.string.rdvlistefragment_tag),
    RDV_CHOIX_MOTIF_TAG(R.string.rdv_choix_motif_fragment_tag),
    RDV_CHOIX_CRENEAU_TAG(R.string.rdv_choix_creneau_fragment_tag),
    RDV_HUB_TAG(R.string.rdvhubfragment_tag),
    RDV_DETAIL_TAG(R.string.rdvdetaifragment_tag),
    RDV_MODIFICATION_CRENEAU_TAG(R.string.rdv_modification_creneau_fragment_tag),
    /**
     * The trailing semicolon ends the constant list, so new entries can be added above it without
     * touching the last line.
     */
    ;

    /**
     * Both fields are final and are set only by the constructors, so a constant's tag and flag
     * never change after the class is initialised.
     */
    final private int tagId;
    final private boolean isRecursive;

    /**
     * Defaults isRecursive to false.
     */
    ScreenTag(int tagId) {
        this(tagId, false);
    }

    /**
     * Every constant ends up in this constructor: DOUBLERATTACHEMENTDOCUMENTFRAGMENT_TAG directly,
     * and all the others through the one-argument constructor.
     */
    ScreenTag(int tagId, boolean isRecursive) {
        this.tagId = tagId;
        this.isRecursive = isRecursive;
    }

    /**
     * Returns a resource id, not the text; callers resolve it through a Context to get the tag
     * string.
     */
    public int getTagId() {
        // For example, LOGIN_TAG gives R.string.id_connexion_content, and context.getString on
        // that id gives the tag text.
        return tagId;
    }

    /**
     * This enum only stores the flag; no code in it reads the flag.
     */
    public boolean isRecursive() {
        return isRecursive;
    }
}
