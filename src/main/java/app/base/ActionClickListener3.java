/*
 * Handles clicks on the buttons of a ButtonPanelFragment and picks the reaction from the action
 * code given at construction. Most codes close the dialog through AlertHolder.instance and, before
 * or after that, navigate through the shared Navigator, add the session's appointment to the
 * calendar or send a service request. Code 9 logs out through the current LoginActivity and closes
 * any web page fragment held by ListViewHelper.instance. Codes 0 and 1 and any unknown code only
 * close the dialog.
 */
package app.base;

import android.view.View;

import app.di.factory.AlertHolder;
import app.di.factory.ListViewHelper;
import app.di.factory.QuestionDialogHelper;
import app.enummap.Navigator;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.request.BaseRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.ApiOperation;
import fr.ixneria.it.tools.AppUtils2;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Read by onClick: values 0 to 9 have their own branches, and every other value falls to the
     * default, which only dismisses.
     */
    public final int                action;
    public final ButtonPanelFragment fragment;

    public ActionClickListener3(ButtonPanelFragment fragment, int i) {
        this.action   = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ButtonPanelFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                AlertHolder.instance.dismiss(fragment);
                return;
            case 1:
                AlertHolder.instance.dismiss(fragment);
                return;
            case 2:
                // Dismisses first, then casts the host activity to ParentActivity, so the fragment
                // must still be attached to one when this runs.
                AlertHolder.instance.dismiss(fragment);
                ((ParentActivity) fragment.requireActivity()).openCcvDemand();
                return;
            case 3:
                // Reads the appointment detail from the current session; the calendar entry is
                // added before the dialog closes.
                AppUtils2.addRendezVousToCalendar(DataManager.getSession().getDetailRendezVous());
                AlertHolder.instance.dismiss(fragment);
                return;
            case 4:
                Navigator.getInstance().showDashboard();
                AlertHolder.instance.dismiss(fragment);
                return;
            case 5:
                ((ParentActivity) fragment.requireActivity()).setDrawerLocked(false);
                Navigator.getInstance().showDashboard();
                AlertHolder.instance.dismiss(fragment);
                return;
            case 6:
                AlertHolder.instance.dismiss(fragment);
                Navigator.getInstance().showNextScreen();
                return;
            case 7:
                AlertHolder.instance.dismiss(fragment);
                Navigator.getInstance().showDashboard();
                return;
            case 8:
                AlertHolder.instance.dismiss(fragment);
                ApiOperation operation = ApiOperation.VERIFIER_COORDONNEES_AJOUT_PROFIL;
                ParentActivity activity = (ParentActivity) fragment.requireActivity();
                BaseRequest request = new BaseRequest();
                // The response goes to the activity's own callback, and the profile info screen
                // opens right after sending, without waiting for the reply.
                ServiceCalls.sendRequestEncoded(true, request, operation, activity.getReponseWsCallback(), activity, Encoding.DEFAULT);
                Navigator.getInstance().showProfileInfo();
                return;
            case 9:
                // Casts the activity held by DataManager, so this branch needs a LoginActivity to
                // be the current activity.
                LoginActivity loginActivity = (LoginActivity) DataManager.instance.currentActivity;
                ServiceCalls.logout(loginActivity.geoApiService, loginActivity);
                QuestionDialogHelper questionDialogHelper = ListViewHelper.instance;
                WebPageFragment webPageFragment = questionDialogHelper.dialogFragment;

                // The web page fragment is only touched while it is attached and has a context; it
                // is dismissed when shown as a dialog, otherwise closed by a back press on its
                // activity.
                if (webPageFragment != null && webPageFragment.isAdded() && webPageFragment.getContext() != null) {
                    if (webPageFragment.getDialog() != null) {
                        webPageFragment.dismiss();
                    } else {
                        webPageFragment.requireActivity().onBackPressed();
                    }
                }
                // Cleared in every case, even when nothing was dismissed, so later code no longer
                // reaches this fragment through the helper.
                questionDialogHelper.dialogFragment = null;

                AlertHolder.instance.dismiss(fragment);
                return;
            default:
                AlertHolder.instance.dismiss(fragment);
                return;
        }
    }
}
