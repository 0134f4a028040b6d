/*
 * Handles clicks on the appointment-detail buttons. Action 0 asks the hosting activity for the
 * calendar permission, and the fragment's onPermissionGranted then adds the event. Any other
 * action shows a confirmation dialog with the reception point's postal address.
 */
package app.rdv.detail;

import android.view.View;

import app.ui.BaseActivity;

import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.PermissionRequest;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final RdvNotificationFragment fragment;

    public ActionClickListener2(RdvNotificationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched explicitly, so every other value, including the 1 the fragment passes,
        // takes the address branch.
        switch (this.action) {
            case 0:
                {
                    RdvNotificationFragment fragment = this.fragment;
                    ((BaseActivity) fragment.requireActivity()).requestPermissions(fragment, PermissionRequest.CALENDAR_ADD_EVENT);
                    return;
                }
            default:
                {
                    RdvNotificationFragment fragment = this.fragment;
                    // A notification without a reception point has no address to go to.
                    if (fragment.notification.getPointAccueil() == null) {
                        return;
                    }
                    // The dialog title is a fixed string resource and its body is the address
                    // text.
                    AppUtils.showConfirmDialog(fragment.getString(2131953313),
                            fragment.notification.getPointAccueil().getAdressePostale().getAdressePostaleString(),
                            (BaseActivity) fragment.requireActivity());
                    return;
                }
        }
    }
}
