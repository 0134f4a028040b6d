/*
 * Two static forwarders with no state of their own. showAlert passes its arguments unchanged to
 * DialogHelper.show, and showDialog calls dismiss on the helper held by AlertHolder. The private
 * constructor keeps callers from creating instances.
 */
package app.di.factory;

import app.base.ButtonPanelFragment;
import app.capture.DialogHelper;
import fr.ixneria.it.entityto.SujetContenuTO;
import fr.ixneria.it.tools.DialogType;

import java.util.ArrayList;

/**
 * Static entry to the banner manager {@link DialogHelper}.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static void showAlert(DialogType type, String message, ArrayList<String> actions, SujetContenuTO data) {
        DialogHelper.show(type, message, actions, data);
    }

    /** Closes the given banner (its close button was pressed). */
    public static void showDialog(ButtonPanelFragment fragment) {
        AlertHolder.dialogHelper.dismiss(fragment);
    }
}
