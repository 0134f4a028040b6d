/*
 * Handles the result of an asynchronous pixel copy by drawing the copied bitmap into a shared
 * render buffer at a scaled offset. It then releases a waiting thread through the latch.
 */
package ui.capture

import android.graphics.Bitmap
import android.view.PixelCopy
import app.viewcapture.ScreenCaptureResult
import java.util.concurrent.CountDownLatch

internal class PixelCopyListener(
    private val screenCaptureResult: ScreenCaptureResult,
    private val bitmap: Bitmap,
    private val left: Int,
    private val scale: Float,
    private val top: Int,
    private val latch: CountDownLatch,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        // 0 is PixelCopy.SUCCESS
        if (copyResult == 0) {
            val renderBuffer = this.screenCaptureResult.renderBuffer
            val canvas = renderBuffer.canvas
            canvas.save()
            val source = this.bitmap
            // Offsets are divided by scale and truncated, e.g. left 150 with scale 2 gives x 75,
            // and left 151 also gives 75.
            canvas.drawBitmap(
                source,
                (this.left / this.scale).toInt().toFloat(),
                (this.top / this.scale).toInt().toFloat(),
                renderBuffer.paint,
            )
            canvas.restore()
        }

        // This runs whether or not the copy succeeded, so the waiter is always released.
        this.latch.countDown()
    }
}
