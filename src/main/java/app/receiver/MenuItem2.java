/*
 * Refreshes a screen whenever a broadcast it is registered for arrives.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.message.base.Refreshable;

/**
 * Local broadcast receiver of a screen (kind 2: the rights attestation): a broadcast it hears asks
 * the screen to refresh itself.
 */
public final class MenuItem2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public MenuItem2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must implement Refreshable, else the cast throws ClassCastException here; the intent
     * and its extras are not read.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((Refreshable) target).refresh();
    }
}
