/*
 * Static entry points for showing banners. One shared DialogHelper is exposed under several
 * aliases. The three show methods pass their arguments straight to the static DialogHelper.show
 * overloads and do not touch that instance.
 */
package app.di.factory;

import app.capture.DialogHelper;
import fr.ixneria.it.entityto.ParcelableSpannableString;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.tools.DialogType;

import java.util.ArrayList;

public abstract class AlertHolder {
    /**
     * Created once when the class loads, and every alias on the next line points at this same
     * object.
     */
    public static final DialogHelper pool = new DialogHelper(20);
    /** The banner manager, under the names its callers use. */
    public static final DialogHelper dialogHelper = pool, instance = pool, holder = pool, alertManager = pool, bannerManager = pool, INSTANCE = pool, helper = pool, bandeaux = pool;

    /**
     * showAlert and alerte can be swapped for each other, since both forward the same four
     * arguments to the same overload.
     */
    public static void showAlert(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        DialogHelper.show(type, message, actions, data);
    }

    public static void alerte(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        DialogHelper.show(type, message, actions, data);
    }

    /**
     * Takes a styled message and no payload, so it reaches the three-argument overload of show.
     */
    public static void showAlertWithActions(DialogType type, ParcelableSpannableString message, ArrayList<String> actions) {
        DialogHelper.show(type, message, actions);
    }
}
