/*
 * Each constant holds a screen-name string for getScreenName, and getEntries returns a static
 * EnumEntries list built once in declaration order. The strings keep the case they are written
 * with, such as "HUB", "Depot" and "Declaration", so matching on them is case-sensitive. Ordinals
 * follow declaration order, with DIDACTICIEL_P1 at 0 and PORTRAIT_KO last.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum FeuilleDeSoinPapierSuffix implements ScreenNamed {
    DIDACTICIEL_P1("didacticiel_p1"),
    DIDACTICIEL_P2("didacticiel_p2"),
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
    DECLARATION("Declaration"),
    FICHIER1PAGE_KO("fichier1page_KO"),
    FICHIERLOURD_KO("fichierLourd_KO"),
    FICHIERPETIT_KO("fichierPetit_KO"),
    MAXTENTATIVE_KO("maxTentative_KO"),
    PORTRAIT_KO("portrait_KO");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(FeuilleDeSoinPapierSuffix.values());
    private final String screenName;

    FeuilleDeSoinPapierSuffix(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }
}
