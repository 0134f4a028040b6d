package fr.ixneria.it.tools;

import tracking.ScreenNamed;

/**
 * Screen names for tracking. Case and accents differ between entries, as in "page_CGU" and
 * "déconnexion", and are sent as written.
 */
public enum NotificationScreen implements ScreenNamed {
    PAGE_ACCUEIL("page_accueil"),
    MES_NOTIFICATIONS("mes_notifications"),
    BANDEAU_CGU("bandeau_cgu"),
    BANDEAU_AJOUT_EMAIL("bandeau_ajout_email"),
    BANDEAU_CONFIRMER_EMAIL("bandeau_confirmer_email"),
    BANDEAU_CHEVAUCHEMENT_OC("bandeau_chevauchement_oc"),
    BANDEAU_ERREUR_NOTIFICATION("bandeau_erreur_notification"),
    PAGE_CGU("page_CGU"),
    DECONNEXION("déconnexion");

    /**
     * Built once from values() at class load; getEntries always returns this same instance.
     */
    private static final gb.a_2 ENTRIES = F6.r_2.a(NotificationScreen.values());

    private final String screenName;

    NotificationScreen(final String screenName) {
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
