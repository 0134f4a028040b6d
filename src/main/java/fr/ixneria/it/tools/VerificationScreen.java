/*
 * Lists the four screens of a verification flow, steps E1 to E3, each giving its screen-name
 * string through ScreenNamed.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationScreen implements ScreenNamed {
    E1_SAISIE_INFOS("E1_Saisie_infos"),
    E1_KO_IDENTIQUE("E1_KO_identique"),
    E2_SAISIE_CODE_ET_VITALE("E2_Saisie_CodeetVitale"),
    E3_CONFIRMATION("E3_Confirmation_donnees");

    /**
     * Built once at class load; getEntries returns this same list in declaration order.
     */
    private static final EnumEntries<VerificationScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String screenName;

    VerificationScreen(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries<VerificationScreen> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }
}
