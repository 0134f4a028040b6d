/*
 * A fragment that hands the framework a dialog supplied through its public field. If none is
 * supplied, it builds an empty AlertDialog once and reuses it. Cancel events are passed to an
 * optional listener.
 */
package dialog.feature;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.Objects;

public final class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment() {}

    public AlertDialogFragment(int i) {}

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is read into a local, so the null check and the call use the same
        // reference.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog = this.dialog;
        } else {
            // This path runs only when no dialog was supplied. It turns showsDialog off before
            // returning the cached or new AlertDialog.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // This throws NullPointerException if the fragment is not attached to an activity,
                // so the fallback dialog needs an attached host.
                Objects.requireNonNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = this.alertDialog;
        }
        return dialog;
    }
}
