/*
 * Lists the screens of the PVD choice flow with the screen names they report through ScreenNamed,
 * and exposes them as a Kotlin EnumEntries list built once from values().
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PvdChoiceScreen implements ScreenNamed{

    CHOIX_BENEFICIAIRE("Choix_bénéficiaire"),
    CHOIX_DATE_DEPART("Choix_date_départ"),
    PVD("PVD");

    private final String screenName;


    PvdChoiceScreen(String screenName) {
        this.screenName = screenName;
    }

    private static final EnumEntries<PvdChoiceScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PvdChoiceScreen> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

}
