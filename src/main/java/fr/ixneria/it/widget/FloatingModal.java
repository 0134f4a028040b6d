/*
 * Builds and shows an alert dialog in one step, so creating the object is what puts the help on
 * screen; the OK button has no listener of its own and only closes the dialog, which getDialog
 * exposes to callers.
 */
package fr.ixneria.it.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Help modal: a title and a layout of explanations, shown at once with an OK button.
 */
public class FloatingModal {
    private final AlertDialog dialog;

    public FloatingModal(Context context, int titleRes, int layoutRes) {
        dialog = new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setView(layoutRes)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.show();
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
