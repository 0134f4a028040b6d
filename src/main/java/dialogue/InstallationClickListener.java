package dialogue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Installation button of ParentActivity's install-or-activate dialog (kind 8): opens the store page
 * of the application.
 */
public final class InstallationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;

    public InstallationClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The activity passed in starts the view intent, so it must still be alive at click time.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
