/*
 * Handles the two buttons of an InfoFragment. Both codes close the dialog and unlock the
 * ParentActivity drawer; code 0 then also shows Screen.ECR_MESSAGERIE_RECUS through the Navigator.
 */
package app.base;

import android.view.View;

import app.di.factory.AlertHolder;
import app.enummap.Navigator;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.tools.Screen;

public final class MessagerieClickListener implements View.OnClickListener {
    public final int                action;
    public final InfoFragment fragment;

    public MessagerieClickListener(InfoFragment infoFragment, int i) {
        this.action = i;
        this.fragment = infoFragment;
    }

    @Override
    public final void onClick(View view) {
        InfoFragment infoFragment = this.fragment;
        switch (this.action) {
            case 0:
                // Unlocks before dismissing; the null check skips the unlock once the fragment is
                // no longer attached.
                ParentActivity parentActivity = (ParentActivity) infoFragment.getActivity();
                if (parentActivity != null) {
                    parentActivity.setDrawerLocked(false);
                }
                AlertHolder.instance.dismiss(infoFragment);
                Navigator.getInstance().showScreen(Screen.ECR_MESSAGERIE_RECUS);
                return;
            default:
                // Here the order is reversed: dismiss first, then unlock, again only while an
                // activity is attached.
                AlertHolder.instance.dismiss(infoFragment);
                ParentActivity parentActivity2 = (ParentActivity) infoFragment.getActivity();
                if (parentActivity2 != null) {
                    parentActivity2.setDrawerLocked(false);
                    return;
                }
                return;
        }
    }
}
