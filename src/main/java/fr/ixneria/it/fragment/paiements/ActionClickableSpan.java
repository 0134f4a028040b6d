package fr.ixneria.it.fragment.paiements;

import app.base.ButtonPanelFragment;
import app.capture.DialogHelper;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Link span to the monthly statements ("consultez vos relevés mensuels", "Accéder à mes relevés"):
 * its click opens the statements list. Kinds 0 and 1 only open it, while kind 2 and all other
 * values also dismiss the current button panel dialog if one is shown.
 */
public final class ActionClickableSpan extends ClickableSpan {

    public final int kind;

    public ActionClickableSpan(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 2: {
                Navigator.getInstance().openStatements();
                final DialogHelper holder = AlertHolder.holder;
                final ButtonPanelFragment buttonPanelFragment = holder.currentBandeau;
                if (buttonPanelFragment != null) {
                    holder.dismiss(buttonPanelFragment);
                }
                return;
            }
            case 1: {
                Navigator.getInstance().openStatements();
                return;
            }
            case 0: {
                Navigator.getInstance().openStatements();
                return;
            }
            default: {
                Navigator.getInstance().openStatements();
                final DialogHelper holder2 = AlertHolder.holder;
                final ButtonPanelFragment buttonPanelFragment2 = holder2.currentBandeau;
                if (buttonPanelFragment2 != null) {
                    holder2.dismiss(buttonPanelFragment2);
                }
                return;
            }
        }
    }
}
