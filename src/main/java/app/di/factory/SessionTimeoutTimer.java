/*
 * Ends the session when the countdown runs out. onFinish marks the shared session as expired and,
 * unless the current activity is the login screen, clears it, flags it as closed by timeout and
 * finishes that activity. Ticks do nothing.
 */
package app.di.factory;

import android.os.CountDownTimer;

import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.data.DataManager;

public final class SessionTimeoutTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        DataManager.INSTANCE.sessionExpired = true;
        if (DataManager.INSTANCE.currentActivity.getClass() != LoginActivity.class) {
            DataManager.INSTANCE.clearSession();
            DataManager.INSTANCE.closedBySessionTimeout = true;
            DataManager.INSTANCE.currentActivity.finish();
        }
    }

    @Override
    public final void onTick(long j) {
    }

    public SessionTimeoutTimer(long j, long j2) {
        super(j, j2);
    }
}
