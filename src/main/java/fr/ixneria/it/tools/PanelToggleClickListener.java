/*
 * On click, asks the shared MessageController in InstanceHolder.instance to show its confirm
 * dialog, passing whether the screen's inputType is zero and its rowLimit.
 */
package fr.ixneria.it.tools;

import android.view.View;

import messagerie.ui.InstanceHolder;
import messagerie.ui.MessageController;

public final class PanelToggleClickListener implements View.OnClickListener {

    public final RowViewBuilder screen;

    public PanelToggleClickListener(RowViewBuilder screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        MessageController controller = InstanceHolder.instance;
        controller.showConfirmDialog(screen.inputType == 0, screen.rowLimit, true, false);
    }
}
