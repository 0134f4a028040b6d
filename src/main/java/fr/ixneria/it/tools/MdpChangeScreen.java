/*
 * Maps each password-change screen to the string that getScreenName returns, and getEntries
 * returns a static EnumEntries list built once in declaration order. The strings drop the MI_
 * prefix of the constant names, and MI_CHGT_MDP_AIDE maps to "CHGT_MDP_AIDE_1", so names and
 * strings differ.
 */
package fr.ixneria.it.tools;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import analytics.ScreenNamed;

public enum MdpChangeScreen implements ScreenNamed {
    MI_CHGT_MDP_OTP("CHGT_MDP_OTP"),
    MI_CHGT_MDP_SAISIE("CHGT_MDP_SAISIE"),
    MI_CHGT_MDP_AIDE("CHGT_MDP_AIDE_1"),
    MI_CHGT_MDP_AIDE_2("CHGT_MDP_AIDE_2");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(MdpChangeScreen.values());
    private final String screenName;

    MdpChangeScreen(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }
}
