/*
 * Handles the buttons of dialogs built on ButtonPanelFragment and picks the reaction from the
 * action code. Code 0 opens the profile info screen. Codes 1 and 2 save a refused or given
 * navigation consent and switch Analytics off or on. Any other code unlocks the drawer and calls
 * showDshDeclaration. Both navigation branches first check that the needed service is available
 * and, if it is not, show ServiceUtils's error through the stored context.
 */
package app.base;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils2;

/**
 * Listener click pour dialog.
 */
public final class NavigationClickListener implements View.OnClickListener {


    /**
     * dialog fragment.
     */
    public final ButtonPanelFragment fragment;
    /**
     * Used to save consent and to show the error; it is passed in separately from the fragment.
     */
    public final Context context;
    public final int action;

    public NavigationClickListener(ButtonPanelFragment fragment, Context context, int action) {
        this.action = action;
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AlertHolder.instance.dismiss(this.fragment);
                if (DataManager.instance.isServiceAvailable(ApiOperation.PROFIL_INFOS)) {
                    Navigator.getInstance().showProfileInfo();
                } else {
                    ServiceUtils.showServiceDebrayeError(context);
                }
                break;
            case 1:
                // Consent is saved before Analytics changes state, and the dialog closes last.
                AppUtils2.saveNavigationConsent(context, false);
                Analytics.disable();
                AlertHolder.instance.dismiss(this.fragment);
                break;
            case 2:
                AppUtils2.saveNavigationConsent(context, true);
                Analytics.enable();
                AlertHolder.instance.dismiss(this.fragment);
                break;
            default:
                ((ParentActivity) fragment.requireActivity()).setDrawerLocked(false);
                AlertHolder.instance.dismiss(this.fragment);
                if (DataManager.instance.isServiceAvailable(ApiOperation.EVVOVEX_DECLARER_DSH)) {
                    Navigator.getInstance().showDshDeclaration();
                } else {
                    ServiceUtils.showServiceDebrayeError(context);
                }
                break;
        }
    }
}
