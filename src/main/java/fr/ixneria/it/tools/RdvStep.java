/*
 * Lists the screens of the appointment flow, from the motive and slot steps to the detail, change
 * and list views, each with the screen name it reports through ScreenNamed.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import analytics.ScreenNamed;

public enum RdvStep implements ScreenNamed {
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

    /**
     * Built once from values(), so getEntries always returns the same EnumEntries object, in
     * declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String screenName;

    RdvStep(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
