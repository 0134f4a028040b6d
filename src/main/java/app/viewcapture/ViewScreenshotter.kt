package app.viewcapture

import android.graphics.Canvas
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.PixelCopy
import android.view.Surface
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.masking2.MaskingCanvas
import app.masking2.MaskingType
import app.masking2.RenderBuffer
import log.Logger2
import java.lang.ref.WeakReference
import kotlin.time.TimeSource

/**
 * Responsible for taking a screenshot of a [android.view.View]. A [ViewGroup] gets its background
 * drawn, a [TextureView] or [SurfaceView] is copied with [PixelCopy], and any other view is drawn
 * directly.
 */
class ViewScreenshotter(
    val viewRef: WeakReference<View>,
    val logger: Logger2,
    val useTypedCanvas: Boolean
) {
    val buffer = RenderBuffer(
        1, 1,
        if (useTypedCanvas) {
            // The masking type is fixed once, from the view as it is now. Later changes to its
            // input type or transformation method are not seen.
            val maskingType = when (val view = viewRef.get()) {
                is EditText -> {
                    val inputType = view.inputType
                    // Only the variation bits of inputType mark a password field, so each test
                    // masks them first. A password transformation method also counts, even when
                    // the input type says otherwise.
                    if (inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                        inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                        inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD ||
                        view.transformationMethod is PasswordTransformationMethod) {
                        MaskingType.PASSWORD
                    } else {
                        MaskingType.DEFAULT
                    }
                }
                else -> MaskingType.DEFAULT
            }
            MaskingCanvas(Canvas(), maskingType)
        } else {
            Canvas()
        }
    )

    val startTimeMillis = System.currentTimeMillis()
    /**
     * This is the wait before the next capture. Only the view group branch below changes it.
     */
    var delayMillis = 1000L
    var completed = false
    /** Set when the view is about to be redrawn, so the cached capture is stale. */
    var dirty = false
    var viewKind = ViewKind.UNKNOWN

    /**
     * Predefined, known view types.
     */
    object ViewKind {
        const val UNKNOWN = 0
        const val VIEW_GROUP = 1
        const val TEXTURE_VIEW = 2
        const val SURFACE_VIEW = 3
        const val OTHER_VIEW = 4
    }

    /**
     * Constructor.
     */
    init {
        val originWidth = viewRef.get()?.width
        val originHeight = viewRef.get()?.height
        val canvas = buffer.canvas

        // If the view has already been collected, nothing is drawn, viewKind stays UNKNOWN and the
        // buffer stays 1x1.
        viewRef.get()?.let { viewProxy ->
            // Set the zoom factor, used to change the object size when drawing.
            val xZoom = 1f
            val yZoom = 1f

            // For a view group only its background is drawn, never its children. Without a
            // background the buffer stays 1x1 and empty.
            if (viewProxy is ViewGroup) {
                viewKind = ViewKind.VIEW_GROUP

                // Mark the start of the capture. Its duration is used to adjust the next time we
                // attempt to capture this view group.
                val beforeWork = TimeSource.Monotonic.markNow()
                val backgroundDrawable = viewProxy.background
                backgroundDrawable?.let { drawable ->
                    buffer.resize(
                        (viewProxy.width * xZoom).toInt(),
                        (viewProxy.height * yZoom).toInt()
                    )

                    // Draw the background (if it exists) onto the canvas.
                    canvas.save()
                    canvas.scale(xZoom, yZoom)
                    drawable.draw(canvas) // Draw the background.
                    canvas.restore()
                }

                // Adjust the next point in time we capture: the longer the capture took, the
                // longer the delay, with a minimum of 1000.
                val elapsedWorkMillis = beforeWork.elapsedNow().inWholeMilliseconds
                // For example, 0 ms of work gives 0, which is raised to 1000. 3 ms gives 3000, and
                // 2000 ms gives 2,000,000.
                delayMillis = (elapsedWorkMillis * 1000L).coerceIn(1000L, maxOf(elapsedWorkMillis, 1000L) * 1000L)
            } else if (viewProxy is TextureView) {
                viewKind = ViewKind.TEXTURE_VIEW

                // PixelCopy requires API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val targetWidth = (viewProxy.width * xZoom).toInt()
                    val targetHeight = (viewProxy.height * yZoom).toInt()
                    // A zero-sized view gets no copy request, and the buffer keeps its 1x1 size.
                    if (targetWidth > 0 && targetHeight > 0) {
                        // Wrap the view's surface texture in a surface for PixelCopy.
                        val surfaceTexture = viewProxy.surfaceTexture ?: return@let
                        // This surface, the thread and this screenshotter all go to the listener.
                        val surface = Surface(surfaceTexture)

                        // Resize buffer to dimensions.
                        buffer.resize(targetWidth, targetHeight)
                        val bitmapOrig = buffer.bitmap

                        // Create a callback handler thread.
                        val thread = HandlerThread("CSTextureScreenshot").apply {
                            start()
                        }
                        // PixelCopy calls the listener on this handler's thread, not on the thread
                        // running this constructor.
                        val handler = Handler(thread.looper)

                        // Copy the pixels into the buffer's bitmap; the listener receives the result.
                        PixelCopy.request(
                            surface,
                            bitmapOrig,
                            TextureViewCopyListener(surface, this, thread),
                            handler
                        )
                    }
                }
            } else if (viewProxy is SurfaceView) {
                viewKind = ViewKind.SURFACE_VIEW

                // PixelCopy requires API 24.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val targetWidth = (viewProxy.width * xZoom).toInt()
                    val targetHeight = (viewProxy.height * yZoom).toInt()
                    // A zero-sized view gets no copy request, and the buffer keeps its 1x1 size.
                    if (targetWidth > 0 && targetHeight > 0) {
                        // Resize buffer.
                        buffer.resize(targetWidth, targetHeight)
                        val bitmapOrig = buffer.bitmap

                        // Create a callback handler thread.
                        val thread = HandlerThread("CSSurfaceScreenshot").apply {
                            start()
                        }
                        val handler = Handler(thread.looper)

                        // Copy the pixels into the buffer's bitmap; the listener receives the result.
                        PixelCopy.request(
                            viewProxy,
                            bitmapOrig,
                            PixelCopyResultListener(
                                1,
                                this,
                                thread),
                            handler)
                    }
                }
            } else {
                viewKind = ViewKind.OTHER_VIEW

                // Resize the buffer to the dimensions of the view.
                buffer.resize(
                    (viewProxy.width * xZoom).toInt(),
                    (viewProxy.height * yZoom).toInt()
                )

                // Draw the view onto the canvas.
                canvas.save()
                canvas.scale(xZoom, yZoom)
                viewProxy.draw(canvas)
                canvas.restore()
            }
        }
    }

}
