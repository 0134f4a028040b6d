/*
 * Lists the address-change screens, each returning its own screen-name string through ScreenNamed.
 * getEntries exposes the whole set as one EnumEntries list.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressScreen implements ScreenNamed {
    Hub_démarche_adresse_visible("hub_démarche_adresse_visible"),
    Hub_démarche_sans_adresse("hub_démarche_sans_adresse"),
    Etape1("etape1"),
    Etape2_adresse_france_simple("etape2_adresse_france_simple"),
    Etape2_adresse_france_simple_KO_API("etape2_adresse_france_simple_KO_API"),
    Etape2_adresse_france_detail("etape2_adresse_france_detail"),
    Etape2_adresse_france_detail_KO_API("etape2_adresse_france_detail_KO_API"),
    Etape2_adresse_etranger("etape2_adresse_etranger");

    /**
     * Built once from values() when the class loads, so getEntries gives every caller the same
     * list in declaration order.
     */
    private static final EnumEntries<AddressScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String screenName;

    AddressScreen(String screenName) {
        this.screenName = screenName;
    }

    public static EnumEntries<AddressScreen> getEntries() {
        return $ENTRIES;
    }

    @Override
    public String getScreenName() {
        return screenName;
    }
}
