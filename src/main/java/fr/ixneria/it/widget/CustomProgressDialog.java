/*
 * Progress dialog that only passes its context on to the platform class.
 */
package fr.ixneria.it.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog of the loading screens.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }
}
