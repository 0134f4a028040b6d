/*
 * Adjusts an AlertDialog's views once the dialog is shown, picked by the kind value fixed at
 * construction. Kind 0 makes the message text focusable and gives it focus. Any other kind re-lays
 * out the three buttons. It belongs on the dialog's show listener because findViewById and
 * getButton only reach the views after the dialog has built its content.
 */
package fr.ixneria.it.metier;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AlertDialog dialog;
    public DialogShowListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                // findViewById returns null when no view has this id, and in that case this branch
                // does nothing.
                TextView text = (TextView) dialog.findViewById(android.R.id.message);
                if (text != null) {
                    text.requestFocus();
                    text.setFocusable(true);
                    text.setFocusableInTouchMode(true);
                }
                break;
            }
            default: {
                // Centers the three buttons and moves the neutral one between the others
                AlertDialog alertDialog = dialog;
                // -1, -3 and -2 are the DialogInterface constants BUTTON_POSITIVE, BUTTON_NEUTRAL
                // and BUTTON_NEGATIVE.
                View buttonPos = alertDialog.getButton(-1);
                View buttonNeu = alertDialog.getButton(-3);
                View buttonNeg = alertDialog.getButton(-2);
                // -2 is WRAP_CONTENT for width and height, and gravity 17 is Gravity.CENTER. All
                // three buttons share this one params object, so a later change to it affects
                // every button.
                LinearLayout.LayoutParams layoutParamsPos = new LinearLayout.LayoutParams(-2, -2);
                layoutParamsPos.gravity = 17;
                buttonPos.setLayoutParams(layoutParamsPos);
                buttonNeu.setLayoutParams(layoutParamsPos);
                // Next, the neutral button is detached and inserted at index 1 of the negative
                // button's parent, right after that parent's first child. Both parents must be
                // LinearLayouts or the casts throw ClassCastException.
                buttonNeg.setLayoutParams(layoutParamsPos);
                ((LinearLayout) buttonNeu.getParent()).removeView(buttonNeu);
                ((LinearLayout) buttonNeg.getParent()).addView(buttonNeu, 1);
                break;
            }
        }
    }
}
