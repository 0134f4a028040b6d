/*
 * Runs one of three actions when a dialog button is clicked, picked by the kind value fixed at
 * construction. Kind 0 opens the system's application details settings for this app. Kind 1 opens
 * the app's store page. Any other kind closes the context as an Activity.
 */
package fr.ixneria.it.metier;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public DialogClickListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context ctx = context;
                // Uri.fromParts with the package scheme and the app's own package name points the
                // settings screen at this app's entry.
                intent.setData(Uri.fromParts("package", ctx.getPackageName(), null));
                ctx.startActivity(intent);
                break;
            }
            case 1: {
                Context context = this.context;
                try {
                    context.getPackageName();
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse("market://details?id=fr.ixneria.it.activity"));
                    context.startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("http://play.google.com/store/apps/details?id=fr.ixneria.it.activity"));
                    context.startActivity(intent2);
                }
                break;
            }
            // Every kind other than 0 and 1 ends up here. The cast needs context to be an
            // Activity, otherwise it throws ClassCastException.
            default:
                ((Activity) context).finish();
        }
    }
}
