/*
 * Maps each of nine screen constants to a fixed name string returned through
 * ScreenNamed.getScreenName, and exposes the constants as a list built once from values() when the
 * class loads, so every getEntries call returns that same list in declaration order.
 */
package fr.ixneria.it.tools;

import analytics.ScreenNamed;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationScreen implements ScreenNamed {
    PAGE_ACCUEIL("page_accueil"),
    MES_NOTIFICATIONS("mes_notifications"),
    BANDEAU_CGU("bandeau_cgu"),
    BANDEAU_AJOUT_EMAIL("bandeau_ajout_email"),
    BANDEAU_CONFIRMER_EMAIL("bandeau_confirmer_email"),
    BANDEAU_CHEVAUCHEMENT_OC("bandeau_chevauchement_oc"),
    BANDEAU_ERREUR_NOTIFICATION("bandeau_erreur_notification"),
    /**
     * Names are not normalised: this one mixes cases and the next contains an accented letter, and
     * both are returned exactly as written.
     */
    PAGE_CGU("page_CGU"),
    DECONNEXION("déconnexion");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(NotificationScreen.values());

    private final String screenName;

    NotificationScreen(final String screenName) {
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
