/*
 * Handles a PixelCopy completion in one of two modes chosen by kind, with owner and extra cast to
 * different types in each mode.
 */
package app.viewcapture

import android.os.HandlerThread
import android.view.PixelCopy
import core.exception.DeferredCapture

internal class PixelCopyResultListener(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        // Kind 0 settles a deferred capture with the prepared result, or with an error holding the
        // copy code. Any other kind only logs the outcome on the screenshotter's logger.
        when (kind) {
            0 -> {
                val screenCaptureDeferredResult = owner as DeferredCapture
                val screenCaptureResult = extra as ScreenCaptureResult

                /**
                 * Check result of the copy operation
                 */
                if (copyResult == PixelCopy.SUCCESS) {
                    screenCaptureDeferredResult.complete(screenCaptureResult)
                } else {
                    screenCaptureDeferredResult.fail("PixelCopy capture failed: error $copyResult")
                }
            }
            else -> {
                val fragment = owner as ViewScreenshotter
                val thread = extra as HandlerThread
                val logger = fragment.logger
                if (copyResult == PixelCopy.SUCCESS) {
                    logger.debug("Successfully copied surface view to bitmap")
                } else {
                    logger.error("Failed to copy surface view to bitmap: $copyResult")
                }
                // quitSafely lets messages already due finish before the copy thread's looper
                // stops.
                thread.quitSafely()
            }
        }
    }
}
