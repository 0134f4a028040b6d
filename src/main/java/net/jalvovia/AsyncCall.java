/*
 * Runs one network call on a worker thread and sends the outcome to a callback. run names the
 * thread after the request and starts the call's timeout. It then fetches the response and hands
 * it to the callback, or reports a failure. It always tells the dispatcher that the call is
 * finished and restores the thread's name.
 */
package net.jalvovia;

import app.overlay.OverlayHolder;
import app.text.ExceptionUtils;

import net.jalvovia.model.Request;
import net.jalvovia.model.Response;

import net.log.LogPlatform;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncCall implements Runnable {
    public final RealCall call;
    public final OverlayHolder callback;
    /**
     * Starts at zero and is never changed in this class.
     */
    public volatile AtomicInteger callCount;

    public AsyncCall(RealCall realCall, OverlayHolder overlayHolder) {
        this.call = realCall;
        this.callback = overlayHolder;
        this.callCount = new AtomicInteger(0);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The thread is renamed for the duration of the call. The outer finally restores the old
        // name because the pooled thread is reused.
        String str = "OkHttp " + ((Request) this.call.originalRequest.target).describe();
        RealCall realCall = this.call;
        Thread currentThread = Thread.currentThread();
        String name = currentThread.getName();
        currentThread.setName(str);
        try {
            // The timeout runs while the response is fetched, so a timeout can interrupt the
            // fetch.
            realCall.timeout.start();
            // Set once a response exists, so later failures come from the callback itself
            boolean responded = false;
            try {
                try {
                    Response response = realCall.fetchResponse();
                    // This is set before onResponse runs, so an IOException thrown by the callback
                    // is only logged and never sent as a second failure.
                    responded = true;
                    this.callback.onResponse(response);
                } catch (IOException e) {
                    if (responded) {
                        LogPlatform logPlatform = LogPlatform.instance;
                        LogPlatform logPlatform2 = LogPlatform.instance;
                        LogPlatform.log(4, "Callback failure for " + RealCall.describeCall(realCall), e);
                    } else {
                        this.callback.onFailure(e);
                    }
                } catch (Throwable t) {
                    // For any other throwable the call is cancelled. If no response was delivered,
                    // the callback gets an IOException that carries the cause, and the original
                    // error is then rethrown.
                    realCall.cancel();
                    if (!responded) {
                        IOException canceled = new IOException("canceled due to " + t);
                        ExceptionUtils.addSuppressed(canceled, t);
                        this.callback.onFailure(canceled);
                    }
                    throw t;
                }
            } finally {
                // This runs on success, failure and rethrow alike, so the dispatcher always hears
                // that this call has ended.
                realCall.client.dispatcher.finished(this);
            }
        } finally {
            currentThread.setName(name);
        }
    }
}
