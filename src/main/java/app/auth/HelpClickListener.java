/*
 * Handles clicks for a ParentActivity, choosing one of three actions by the action code fixed at
 * construction.
 */
package app.auth;

import android.view.View;

import app.enummap.Navigator;

import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.tools.ConfigKey;

// OnClickListener for ParentActivity; `action` selects the behavior in the switch.
public final class HelpClickListener implements View.OnClickListener {
    public final int action;

    public final ParentActivity activity;

    public HelpClickListener(fr.ixneria.it.activity.ParentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ParentActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                // The same configured URL is passed as both the first and third argument, with the
                // title taken from a string resource.
                Navigator.getInstance().openWebView(DataManager.instance.getUrl(ConfigKey.url_mes_aides), null, DataManager.instance.getUrl(ConfigKey.url_mes_aides), activity.getString(2131951688), true);
                return;
            }
            case 1: {
                activity.requestDelaisTraitement();
                return;
            }
            // Every code other than 0 and 1, negatives included, opens the FAQ.
            default: {
                activity.navigator.openFaq();
                return;
            }
        }
    }
}
