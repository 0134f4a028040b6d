/*
 * Service connection for client telemetry. Its overrides give the base class the binder interface
 * descriptor, the start action, the feature list and a Bundle built from the request options. n
 * turns the returned binder into a TelemetryServiceProxy.
 */
package app.telemetry3;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.appcompat.widget.W0_2;

import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;

import base.Features;

import dialog.feature.Feature2;

import telemetry.TelemetryOptions;

public final class TelemetryServiceConnection extends com.google.android.gms.common.internal.a_2 {
    public final TelemetryOptions request;

    public TelemetryServiceConnection(Context context, Looper looper, W0_2 clientSettings, TelemetryOptions request, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.request = request;
    }

    @Override
    public final int d() {
        return 203400000;
    }

    /**
     * A null binder yields null. Otherwise, a local TelemetryServiceProxy is reused if
     * queryLocalInterface finds one; if not, a new proxy wraps the binder.
     */
    @Override
    public final IInterface n(IBinder binder) {
        TelemetryServiceProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            proxy = localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface
                    : new TelemetryServiceProxy(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 0);
        }
        return proxy;
    }

    @Override
    public final Feature2[] o() {
        return Features.allFeatures;
    }

    @Override
    public final Bundle p() {
        TelemetryOptions telemetryLoggingOptions = this.request;
        // getClass() throws NullPointerException when request is null, before any Bundle is made.
        telemetryLoggingOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryLoggingOptions.apiName;
        // The "api" key is added only when apiName is set; with a null name the Bundle stays
        // empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    /**
     * Returns the same descriptor string that n passes to queryLocalInterface.
     */
    @Override
    public final String r() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    /**
     * Returns the action string for starting the service.
     */
    @Override
    public final String s() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean t() {
        return true;
    }
}
