package util

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window

object ViewUtils {

    /**
     * @param dest target
     * @param source source window
     * @throws IllegalArgumentException if handler is null
     */
    @JvmStatic
    fun copyWindowToBitmap(source: Window, dest: Bitmap, listener: PixelCopy.OnPixelCopyFinishedListener?, handler: Handler?) {
        // PixelCopy needs a handler to deliver the result; a null one fails fast here instead of
        // inside the copy request.
        requireNotNull(handler) {"window is not drawn yet"}
        PixelCopy.request(source, dest, listener, handler)
    }

    // Bit 2 of endpointType makes isDev be ignored.
    @JvmStatic
    fun endpointUrl(endpointType: Int, isDev: Boolean): String {
        return when {
            (if (endpointType and 2 != 0) false else isDev) -> "https://qa-mock-server.sdk.example/log/sdkmetric"
            "release" != "release" -> "https://dc-monitor-staging-eu-west-1.monitor.example/log/sdkmetric"
            else -> "https://l.sdk.example/log/sdkmetric"
        }
    }

    /**
     * Returns true for views that show nothing of their own: zero-sized views, React Native
     * debugging overlays and visible, transparent view groups without any sized child.
     */
    @JvmStatic
    fun isRenderedView(view: View): Boolean {
        if (view.width == 0 || view.height == 0)
            return true
        var isEmptyViewGroup = false
        val viewClassName = view.javaClass.name
        if (viewClassName == "com.facebook.react.views.debuggingoverlay.DebuggingOverlay") {
            return true
        }
        if (view is ViewGroup && viewClassName == "com.facebook.react.views.view.ReactViewGroup") {
            if (view.childCount == 1 && view.getChildAt(0).javaClass.name == "com.facebook.react.views.debuggingoverlay.DebuggingOverlay") {
                return true
            }
        }
        // Compose hosts draw their content themselves, so they are never treated as empty, even
        // with no child views.
        if (view.javaClass.name == "androidx.compose.ui.platform.AndroidComposeView") {
            return false
        }
        val isVisible = view.visibility == View.VISIBLE
        // Only a ColorDrawable with alpha 0 counts as transparent; any other drawable counts as
        // opaque, and no background counts as transparent.
        val transparentBackground = view.background?.let { drawable -> drawable is ColorDrawable && drawable.color ushr 24 == 0 } ?: true
        var noOrInvisibleChildren = false
        if (view is ViewGroup) {
            isEmptyViewGroup = view.childCount == 0
            if (view.childCount > 0) {
                // A group counts as empty when every child has zero width or height, whatever the
                // children's visibility.
                noOrInvisibleChildren = (0 until view.childCount).map { view.getChildAt(it) }.all { it.width == 0 || it.height == 0 }
            }
        }
        return (isVisible && transparentBackground && (isEmptyViewGroup || noOrInvisibleChildren))
    }

    /** Wall-clock time in milliseconds, as the throttles read it. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
