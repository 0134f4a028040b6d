/*
 * Lists the screens of a multi-step request flow: an under-25 form, a five-page tutorial, a hub,
 * steps E1 to E6, validation and an end screen. Each constant exposes its screen-name string
 * through ScreenNamed, and getEntries returns them all as one EnumEntries list.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EvvovexScreen implements ScreenNamed {
    FORMULAIRE_MOINS_25ANS("Formulaire_moins_25ans"),
    DIDACTICIEL_P1("Didacticiel_p1"),
    DIDACTICIEL_P2("Didacticiel_p2"),
    DIDACTICIEL_P3("Didacticiel_p3"),
    DIDACTICIEL_P4("Didacticiel_p4"),
    DIDACTICIEL_P5("Didacticiel_p5"),
    /**
     * Its screen name uses the hub wording rather than echoing the constant's name.
     */
    HUB_EVVOVEX("Hub_démarche"),
    E1_INFORMATIONS_PERSONNELLES("E1_informations_personnelles"),
    E1_AIDE("E1_aide"),
    E2_ECRAN_BASE("E2_ecran_base"),
    E2_FORMULAIRE_BENEFICIAIRE("E2_formulaire_beneficiaire"),
    E2_AIDE("E2_aide"),
    E3_ECRAN_BASE("E3_ecran_base"),
    E3_CHOIX_C2S_BENEFICIAIRE("E3_choix_C2S_beneficiaire"),
    E3_FORMULAIRE_NOUVEL_OC("E3_formulaire_nouvel_OC"),
    E4_CONSENTEMENT("E4_consentement"),
    E5_ECRAN_BASE("E5_ecran_base"),
    E5_AIDE("E5_aide"),
    E5_RESSOURCES_BENEFICIAIRE("E5_ressources_beneficiaire"),
    E5_LISTE_RESSOURCES("E5_liste_ressources"),
    E5_FORMULAIRE_QUESTIONS("E5_formulaire_questions"),
    E6_AVIS_IMPOT_BASE("E6_avis_impot_base"),
    E6_ECRAN_DE_DEPOT("E6_ecran_de_depot"),
    E6_AVIS_AIDE_DEPOT("E6_avis_aide_depot"),
    E6_AVIS_GESTION_DOCUMENT("E6_avis_gestion_document"),
    E6_BI_BASE("E6_BI_base"),
    E6_BI_TAXE_FONCIERE_BASE("E6_BI_taxe_fonciere_base"),
    E6_BI_AIDE_DEPOT_1("E6_BI_aide_depot_1"),
    E6_BI_TAXE_FONCIERE_GESTION("E6_BI_taxe_fonciere_gestion"),
    E6_BI_TAXE_HABITATION_BASE("E6_BI_taxe_habitation_base"),
    E6_BI_AIDE_DEPOT_2("E6_BI_aide_depot_2"),
    /**
     * Unlike the E6_BI entries around it, neither this constant nor its screen name starts with
     * E6_.
     */
    BI_TAXE_HABITATION_GESTION("BI_taxe_habitation_gestion"),
    E6_JF_BASE("E6_JF_base"),
    E6_DECLARATION_FISCALE_ETRANGER_BASE("E6_declaration_fiscale_etranger_base"),
    E6_JF_AIDE_DEPOT("E6_JF_aide_depot"),
    E6_JF_GESTION("E6_JF_gestion"),
    VALIDATION_EVVOVEX("Validation_evvovex"),
    // Beneficiary form: the dependant questions (choices B and C) and its end
    B_DEPENDANT_QUESTION("B_dependant_question"),
    C_DEPENDANT_QUESTION("C_dependant_question"),
    TERMINER("Terminer");

    /**
     * Built once from values() when the class loads; getEntries returns this same list, in
     * declaration order, to every caller.
     */
    private static final EnumEntries<EvvovexScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String screenName;

    EvvovexScreen(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries<EvvovexScreen> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }
}
