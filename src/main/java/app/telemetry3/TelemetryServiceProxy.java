/*
 * Proxy over a binder that passes all three arguments to BinderProxy unchanged.
 */
package app.telemetry3;

import android.os.IBinder;

import base.BinderProxy;

public final class TelemetryServiceProxy extends BinderProxy {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
