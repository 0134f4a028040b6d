/*
 * Static-only holder: its private constructor blocks instances, and afficher shows the
 * acces_refuse string through ServiceUtils.showActivityMessage on the given activity.
 */
package fr.ixneria.it.metier;

import android.app.Activity;

import fr.ixneria.it.R;

/**
 * Tells the user that the service asked for is not open to their account.
 */
public final class AccesRefuseDialog {

    private AccesRefuseDialog() {
    }

    public static void afficher(final Activity activity) {
        ServiceUtils.showActivityMessage(activity, activity.getString(R.string.acces_refuse));
    }
}
