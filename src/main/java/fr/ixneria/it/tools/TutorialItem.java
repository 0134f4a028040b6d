/*
 * Pairs two constants with fixed name strings, which getScreenName returns through ScreenNamed,
 * and exposes both as a list built once at class load.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TutorialItem  implements ScreenNamed {
    /**
     * The string contains an accented letter and is returned exactly as written.
     */
    KO_SERVICE_DEBRAYE("KO_service_debrayé"),
    PARAMETRES("parametres");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(TutorialItem.values());

    private final String screenName;

    TutorialItem(final String screenName) {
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
