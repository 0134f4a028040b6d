/*
 * run branches on kind alone: 5 casts target to LoginMessageHandler and shows its activity's login
 * screen, while any other value casts it to WebPageFragment and calls enableButtonNearBottom. The
 * two-argument constructor sets handler to null and done to false.
 */
package app.tasks;

import android.os.Handler;

import app.auth.LoginMessageHandler;
import app.base.WebPageFragment;

/**
 * Delayed step posted by a screen; kind picks the step: 5 ends the loading of the login screen, 12
 * checks whether the web page of a WebPageFragment has been read to its end.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Handler handler;
    public final boolean done;

    public DelayedTask(int kind, Object target) {
        this(kind, target, null, false);
    }

    public DelayedTask(int kind, Object target, Handler handler, boolean done) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
        this.done = done;
    }

    @Override
    public void run() {
        // Every kind other than 5 takes the second branch, so its target must be a WebPageFragment
        // or the cast throws ClassCastException.
        if (kind == 5) {
            ((LoginMessageHandler) target).activity.showLoginScreen();
        } else {
            ((WebPageFragment) target).enableButtonNearBottom();
        }
    }
}
