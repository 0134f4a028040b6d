/*
 * Capture listener that does the capture inline: captureScreen passes the view, the result's
 * window and both indices to viewSource and returns no latch, so there is nothing to await, and
 * stop has nothing to release.
 */
package app.platform

import android.view.View

import app.viewcapture.ScreenCaptureResult

import capture.ScreenCaptureListener

import java.util.concurrent.CountDownLatch

class EmptyScreenCaptureListener  : ScreenCaptureListener{

    override fun stop() {
        //do nothing
    }

    override fun captureScreen(
        screenCaptureResult: ScreenCaptureResult,
        view: View,
        viewIndex: Int,
        sequence: Int,
        scale: Float
    ): CountDownLatch? {
        screenCaptureResult.viewSource.capture(
            view,
            screenCaptureResult.window,
            viewIndex,
            sequence
        )
        return null
    }

}
