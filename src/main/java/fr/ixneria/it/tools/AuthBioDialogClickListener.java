/*
 * Handles clicks for a dialog about biometric authentication, keyed by actionId. With actionId 0
 * it opens AuthBioDemoPage1 from the host's activity. Any other id turns the feature off through
 * AuthBioUtils.setEnabled. The clicked button index is ignored, and host.activity must be a
 * BaseActivity for either cast to succeed.
 */
package fr.ixneria.it.tools;

import android.content.DialogInterface;
import android.content.Intent;

import app.ui.BaseActivity;
import fr.ixneria.it.activity.AuthBioDemoPage1;

public final class AuthBioDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final AppRateDialog host;

    public AuthBioDialogClickListener(AppRateDialog host, int actionID) {
        this.actionId = actionID;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0: {
                AppRateDialog host = this.host;
                Intent intent = new Intent((BaseActivity) host.activity, AuthBioDemoPage1.class);
                ((BaseActivity) host.activity).startActivity(intent);
                return;
            }
            default:
                AuthBioUtils.setEnabled((BaseActivity) this.host.activity, false);
                return;
        }
    }
}
