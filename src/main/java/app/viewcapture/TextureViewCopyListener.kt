/*
 * Releases the surface used for a texture view copy, logs the outcome and stops the copy thread.
 */
package app.viewcapture

import android.os.HandlerThread
import android.view.PixelCopy
import android.view.Surface

internal class TextureViewCopyListener(
    private val surface: Surface,
    private val owner: ViewScreenshotter,
    private val thread: HandlerThread,
) : PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        // Released on every result, success or failure, before logging.
        surface.release()
        val logger = owner.logger
        if (copyResult == PixelCopy.SUCCESS) {
            logger.debug("Successfully copied texture view to bitmap")
        } else {
            logger.error("Failed to copy texture view to bitmap: $copyResult")
        }
        thread.quitSafely()
    }
}
