/*
 * Handles the two buttons of ConnectionAlertFragment. Both dismiss the alert through the shared
 * dialog helper and unlock the parent activity's navigation drawer, and code 0 also opens the
 * ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME screen.
 */
package app.base;

import android.view.View;

import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.Screen;

public final class OverlapClickListener implements View.OnClickListener {
    public final int action;
    public final ConnectionAlertFragment owner;

    public OverlapClickListener(ConnectionAlertFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConnectionAlertFragment owner = this.owner;

        switch(this.action) {
            case 0:
                ParentActivity activity = (ParentActivity)owner.getActivity();
                // getActivity returns null once the fragment is detached; in that case the unlock
                // is skipped while dismissal and navigation still run.
                if (activity != null) {
                    activity.setDrawerLocked(false);
                }
                AlertHolder.dialogHelper.dismiss(owner);
                Navigator.getInstance().openScreen(Screen.ECR_CHEVAUCHEMENT_OC_CHOIX_ORGANISME);
                break;
            default:
                // Here the dialog is dismissed before the activity is read, the reverse of the
                // order in code 0.
                AlertHolder.dialogHelper.dismiss(owner);

                ParentActivity activity1 = (ParentActivity)owner.getActivity();
                if (activity1 != null) {
                    activity1.setDrawerLocked(false);
                }

        }

    }
}
