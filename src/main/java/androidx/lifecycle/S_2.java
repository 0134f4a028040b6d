package androidx.lifecycle;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Help popup of the account screens: shows a dialog with the given message over the given layout.
 * The dialog is kept in {@link #b} so that the caller can restyle its views or dismiss it.
 */
public final class S_2 {

    public final Object b;

    public S_2(final Context context, final int messageRes, final int layoutRes) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setView(layoutRes)
                .setCancelable(true)
                .create();
        dialog.show();
        this.b = dialog;
    }
}
