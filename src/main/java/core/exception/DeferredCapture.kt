package core.exception

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import viewcapture.CaptureFrame

/**
 * A screen capture that completes later, on another thread: capture waits (at most one second)
 * for the frame, and gives null when the capture failed or did not finish in time.
 */
class DeferredCapture {
    private val done = CountDownLatch(1)

    @Volatile
    private var frame: CaptureFrame? = null

    @Volatile
    var failure: String? = null
        private set

    fun complete(frame: CaptureFrame) {
        this.frame = frame
        done.countDown()
    }

    fun setFrame(frame: CaptureFrame) = complete(frame)

    fun fail(message: String) {
        failure = message
        done.countDown()
    }

    fun capture(): CaptureFrame? {
        done.await(1000L, TimeUnit.MILLISECONDS)
        return frame
    }
}
