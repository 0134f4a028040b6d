/*
 * Logout cleanup done in two steps on the DataManager instance from getInstance: the session is
 * cleared, then the cache is emptied.
 */
package fr.ixneria.it.metier;

import android.app.Activity;

import fr.ixneria.it.data.DataManager;

/**
 * Forgets the data of the connected user before the login screen is shown again.
 */
public final class DeconnexionHelper {

    private DeconnexionHelper() {
    }

    public static void nettoyer(final Activity activity) {
        final DataManager dataManager = DataManager.getInstance();
        dataManager.clearSession();
        dataManager.videCache();
    }
}
