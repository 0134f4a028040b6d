package fr.ixneria.it.tools;

import tracking.ScreenNamed;

/**
 * Screen names for tracking. The strings are kept as written, including the accented letter and
 * upper-case prefix.
 */
public enum TutorialItem  implements ScreenNamed {
    KO_SERVICE_DEBRAYE("KO_service_debrayé"),
    PARAMETRES("parametres");

    /**
     * Built once from values() when the class loads; getEntries returns that same instance every
     * time.
     */
    private static final gb.a_2 ENTRIES = F6.r_2.a(TutorialItem.values());

    private final String screenName;

    TutorialItem(final String screenName) {
        this.screenName = screenName;
    }

    public static gb.a_2 getEntries() {
        return ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }

}
