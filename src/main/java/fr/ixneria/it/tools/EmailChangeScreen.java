/*
 * Lists the email-change screens, each returning its screen-name string through ScreenNamed.
 * getEntries exposes the full set as a single EnumEntries list.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmailChangeScreen implements ScreenNamed {
    MI_CHGT_EMAIL_OTP("CHGT_EMAIL_OTP"),
    MI_CHGT_EMAIL_SAISIE("CHGT_EMAIL_SAISIE"),
    MI_CHGT_EMAIL_VITALE("CHGT_EMAIL_VITALE"),
    /**
     * The screen name ends in _1 while this constant's name has no suffix, matching the _2 and _3
     * entries below.
     */
    MI_CHGT_EMAIL_AIDE("CHGT_EMAIL_AIDE_1"),
    MI_CHGT_EMAIL_AIDE_2("CHGT_EMAIL_AIDE_2"),
    MI_CHGT_EMAIL_AIDE_3("CHGT_EMAIL_AIDE_3");

    private static final EnumEntries<EmailChangeScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String screenName;

    EmailChangeScreen(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries<EmailChangeScreen> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
