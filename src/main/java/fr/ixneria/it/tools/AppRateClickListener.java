/*
 * Handles button clicks on the rating dialog held by AppRateDialog, choosing the behaviour from
 * the actionId fixed at construction. The button index passed to onClick is ignored. For actionId
 * 0, the prompt is switched off and the store listing is opened: the Play Store app is used if it
 * resolves the market link, and the web listing is used otherwise. Any other actionId only
 * switches the prompt off. Either way, host.activity must be a BaseActivity, or the casts throw
 * ClassCastException.
 */
package fr.ixneria.it.tools;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.ui.BaseActivity;

public final class AppRateClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final AppRateDialog host;

    public AppRateClickListener(AppRateDialog host, int actionID) {
        this.actionId = actionID;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionId) {
            case 0: {
                // showDialog is cleared and update() runs before any activity starts, so the
                // prompt counts as handled even if the launch below fails.
                AppRateDialog host = this.host;
                host.showDialog = false;
                host.update();
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=fr.ixneria.it.activity"));
                // Prefer the Play Store app when it can handle the link
                for (ResolveInfo info : ((BaseActivity) host.activity).getPackageManager().queryIntentActivities(intent, 0)) {
                    // Resolvers from other packages are skipped, so if only they match, the loop
                    // ends and the web URL is used.
                    if (!info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        continue;
                    }
                    ActivityInfo activityInfo = info.activityInfo;
                    ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                            activityInfo.name);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    intent.setFlags(270532608);
                    // Pinning the component makes the intent open the Play Store app directly
                    // rather than showing a chooser.
                    intent.setComponent(name);
                    ((BaseActivity) host.activity).startActivity(intent);
                    return;
                }
                // Reached when no resolver belongs to com.android.vending, including when none
                // resolve the market scheme at all.
                Intent webIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=fr.ixneria.it.activity"));
                ((BaseActivity) host.activity).startActivity(webIntent);
                return;
            }
            default: {
                // type is always APP_RATE_DIALOG, so the inner switch always clears showDialog and
                // the net effect matches case 0 without the store launch.
                DialogType3 type = DialogType3.APP_RATE_DIALOG;
                AppRateDialog host = this.host;
                switch (type) {
                    case APP_RATE_DIALOG:
                        host.showDialog = false;
                        break;
                    default:
                        break;
                }
                host.update();
                return;
            }
        }
    }
}
