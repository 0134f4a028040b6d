/*
 * A clickable span whose click goes through the Navigator singleton, with the kind choosing
 * between two destinations.
 */
package app.base;

import android.text.style.ClickableSpan;
import android.view.View;

import app.enummap.Navigator;
import fr.ixneria.it.tools.ConfigKey;
import fr.ixneria.it.tools.Screen;

/**
 * Link inside a screen's text: kind 0 opens the terms of use, any other kind the processing
 * delays screen.
 */
public final class ActionLinkSpan extends ClickableSpan {
    public final Object owner;
    public final int kind;

    public ActionLinkSpan(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only 0 picks the terms link; every other value, negatives included, goes to the delays
        // screen.
        if (kind == 0) {
            Navigator.getInstance().openUrlFor(ConfigKey.url_cgu);
        } else {
            Navigator.getInstance().showScreen(Screen.ECR_MES_DELAIS);
        }
    }
}
