/*
 * Wraps the two token refresh calls of AppelHTTP behind one execute method, choosing by the kind
 * given at construction.
 */
package fr.ixneria.it.metier;

import android.os.Handler;

/**
 * Refreshes the access token before a call is sent again: kind 0 with the refresh token of the
 * session, kind 1 with the one saved for the biometric login. The handler gets message 200 once
 * the new token is stored.
 */
public final class BackgroundTask {

    private final Handler handler;
    private final int kind;

    public BackgroundTask(final Handler handler, final int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void execute(final String... params) {
        // Only kind 1 takes the biometric path; 0 and every other value use the session refresh.
        if (kind == 1) {
            AppelHTTP.refreshAccessTokenAuthentBio(handler);
        } else {
            AppelHTTP.refreshAccessToken(handler);
        }
    }
}
