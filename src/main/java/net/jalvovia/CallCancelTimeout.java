/*
 * Ties a timeout to one call: when the timeout fires, onTimeout cancels that call.
 */
package net.jalvovia;

import net.timeout.AsyncTimeout;

public final class CallCancelTimeout extends AsyncTimeout {
    public final RealCall call;

    public CallCancelTimeout(RealCall realCall) {
        this.call = realCall;
    }

    @Override // net.timeout.AsyncTimeout
    public final void onTimeout() {
        this.call.cancel();
    }
}
