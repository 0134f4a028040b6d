/*
 * Gives each of nine screen constants a fixed name string, which getScreenName returns through
 * ScreenNamed, and exposes all the constants as one list built when the class loads.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Screen pour la déclaration d'arrêt de travail
 */
public enum DeclarationScreen implements ScreenNamed {

    HUB("hub"),
    E1_DATE_ARRET("e1_date_arret"),
    E2_EMPLOYEUR("e2_employeur"),
    E3_PJ("e3_pj"),
    E3_BASE_DEPOT_PJ("e3_base_depot_pj"),
    E3_TUTORIEL_DEPOT_PJ("e3_tutoriel_depot_pj"),
    E3_CARROUSEL("e3_carrousel"),
    AH("ah"),
    /**
     * Each string is returned exactly as written, so this one keeps its uppercase prefix unlike
     * the other names.
     */
    KO_NB_EMPLOYEURS("KO_nb_employeurs");

    /**
     * Built once from values() at class load, so getEntries returns the same list, in declaration
     * order, on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(DeclarationScreen.values());

    private final String screenName;

    DeclarationScreen(final String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

}
