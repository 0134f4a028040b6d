/*
 * One-shot result slot between threads. A latch of count one lets the first complete or fail
 * settle it. capture blocks until then, or until timeoutMs passes, which is one second by default.
 */
package core.exception

import app.viewcapture.ScreenCaptureResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A screen capture that another thread settles (a PixelCopy callback): completed or failed once;
 * the worker that processes the replay events waits for it in [capture].
 */
class DeferredCapture(private val timeoutMs: Long = 1000L) {
    private val done = CountDownLatch(1)

    @Volatile
    private var result: ScreenCaptureResult? = null

    /**
     * Only fail sets it, so after capture returns null a null error means a timeout and a message
     * means a failure.
     */
    @Volatile
    var error: String? = null
        private set

    fun complete(captureResult: ScreenCaptureResult) {
        // Once the latch is open, later calls are ignored, so the first outcome wins.
        if (done.count > 0) {
            result = captureResult
            done.countDown()
        }
    }

    fun fail(message: String) {
        if (done.count > 0) {
            error = message
            done.countDown()
        }
    }

    /** The capture once settled; null when it failed or did not come within the timeout. */
    fun capture(): ScreenCaptureResult? {
        done.await(timeoutMs, TimeUnit.MILLISECONDS)
        return result
    }
}
