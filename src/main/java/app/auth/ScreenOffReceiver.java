/*
 * Ignores every action except screen off, and even then starts the shared session timer only while
 * DataManager reports a connected user.
 */
package app.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fr.ixneria.it.data.DataManager;

/**
 * Registered while connected: when the screen goes off the session countdown starts; the next user
 * interaction (BaseActivity.onUserInteraction) cancels it.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Checking connected keeps a screen-off after logout from starting the countdown.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && DataManager.instance.connected) {
            DataManager.instance.sessionTimer.start();
        }
    }
}
