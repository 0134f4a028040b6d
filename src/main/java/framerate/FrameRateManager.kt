/*
 * Holds the replay capture settings and timestamps; markCaptureStart reads the monotonic
 * elapsedRealtime clock, which changes to the wall clock do not move.
 */
package framerate

import android.os.SystemClock

/**
 * Capture pacing of the session replay: frames per second, the density level the frames are
 * scaled down to, and the times of the last capture and of the last hand-off to the worker.
 */
class FrameRateManager(var frameRate: Int, var densityIndex: Int) {
    val timer = CaptureTimer()
    var captureStart = 0L
        private set

    fun markCaptureStart() {
        captureStart = SystemClock.elapsedRealtime()
    }

    class CaptureTimer {
        var lastCapture = 0L
    }
}
