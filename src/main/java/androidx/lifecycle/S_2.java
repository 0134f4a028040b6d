/*
 * One class with two uses. The three-argument constructor builds, shows and keeps an AlertDialog,
 * with kind 0. The two-argument constructor keeps an owner; for the response callbacks, that owner
 * must be a DeferredTask whose own owner is a Handler. onResponse groups the HTTP code by hundreds
 * and posts one message code to that handler, and onError always posts 110.
 */
package androidx.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.ui.appbar.DeferredTask;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.AccessTokenTO;
import fr.ixneria.it.metier.ParseJson;
import fr.ixneria.it.metier.ResponseHandler;

import java.io.IOException;

/**
 * Two jobs under one name. Help popup of the account screens: shows a dialog with the given
 * message over the given layout; the dialog is kept in {@link #b} so that the caller can restyle
 * its views or dismiss it. Kind 5: the answer to the access-token request of a {@link DeferredTask}
 * (sign-in step 2), reported to that task's handler: 24 once the token is stored in the session,
 * 100 for a refusal (4xx, or no session), 110 for a server failure or an unreadable answer.
 */
public final class S_2 implements ResponseHandler {

    public final Object b;
    public final int kind;

    public S_2(final Context context, final int messageRes, final int layoutRes) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setView(layoutRes)
                .setCancelable(true)
                .create();
        dialog.show();
        this.b = dialog;
        // A dialog instance keeps an AlertDialog in b, not a DeferredTask, so its response
        // callbacks must not be called.
        this.kind = 0;
    }

    public S_2(final int kind, final Object owner) {
        this.kind = kind;
        this.b = owner;
    }

    private Handler handler() {
        // Both casts throw ClassCastException unless b is a DeferredTask whose owner is a Handler.
        return (Handler) ((DeferredTask) this.b).owner;
    }

    @Override
    public String onResponse(final int code, final String response) {
        // Integer division groups the codes: 503 gives 5, 404 gives 4 and 200 gives 2.
        final int category = code / 100;
        final Handler handler = handler();
        if (category == 5) {
            handler.sendMessage(handler.obtainMessage(110, 0, 0));
        } else if (category == 4) {
            handler.sendMessage(handler.obtainMessage(100, 0, 0));
        } else if (TextUtils.isEmpty(response)) {
            handler.sendMessage(handler.obtainMessage(110, 0, 0));
        } else {
            final AccessTokenTO accessToken = ParseJson.parseJsontoAccessToken(response);
            // A null result from parsing posts 110, the same as a server failure.
            if (accessToken == null) {
                Log.e("authentificationEtape2", "lAccessToken null");
                handler.sendMessage(handler.obtainMessage(110, 0, 0));
            } else if (DataManager.getSession() == null) {
                handler.sendMessage(handler.obtainMessage(100, 0, 0));
            } else {
                DataManager.getSession().setAccessTokenTO(accessToken);
                handler.sendMessage(handler.obtainMessage(24, 0, 0));
            }
        }
        // The body is returned unchanged, whichever message was posted.
        return response;
    }

    @Override
    public void onError(final IOException e) {
        final Handler handler = handler();
        // Network and I/O failures post 110, the same as 5xx answers.
        handler.sendMessage(handler.obtainMessage(110, 0, 0));
    }
}
