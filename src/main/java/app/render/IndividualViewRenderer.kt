/*
 * Converts each node of a ViewLight tree into a solid color, a cleared appearance or a bitmap,
 * using each view's own captured image. render walks the tree depth first through
 * renderRecursively, which calls renderView on every node not marked expanded, then calls
 * finishRendering once. renderView prefers a ViewGroup's ColorDrawable background; otherwise it
 * crops and scales the node's bitmap into the shared renderBuffer, measures its colors, may mask
 * it, and stores the outcome on the node.
 */
package app.render

import C3.FrameRateLimiter
import E5.ScreenCaptureResult
import E6.Logging
import K.BitmapCache
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import app.shared.wrappers.BitmapProcessor
import app.masking2.RenderBuffer
import app.masking2.ViewLight
import log.Logger2
import s0.BuildEmployeurCoroutine
import app.camera.AppComponent
import app.camera.TypedHolder
import app.device.DeviceInfo
import x5.ImageProcessor

class IndividualViewRenderer private constructor(
    val deviceInfo: DeviceInfo,
    appComponent: AppComponent,
    val bitmapCache: BitmapCache
) : ViewRenderer(
    appComponent,
    bitmapCache,
    ImageProcessor(),
    TaggedWrapper(),
    TypedHolder(25),
    ImageProcessor(),
    FrameRateLimiter(2),
    BuildEmployeurCoroutine(12)
) {

    constructor(deviceInfo: DeviceInfo, appComponent: AppComponent) : this(deviceInfo, appComponent, BitmapCache(4))

    val logger = Logger2("IndividualRecyclableViewAppearance")

    val bitmapProcessor = BitmapProcessor(appComponent)

    /**
     * One buffer serves every view: each renderView call resizes and redraws it, replacing the
     * previous view's canvasBitmap.
     */
    val renderBuffer = RenderBuffer(1, 1, null, 12)

    override fun render(node: ViewLight, screenCaptureResult: ScreenCaptureResult) {
        renderRecursively(node)
        finishRendering()
    }

    override fun rendersIndividually(): Boolean {
        return true
    }

    /*
     * Resolves the appearance of a single view from its background color or its captured bitmap
     */
    fun renderView(tree: ViewLight) {

        // Ignored views are cleared and skip all color analysis and masking.
        if (tree.ignored) {
            tree.color = 0
            tree.text = null
            tree.imageData = null

            return
        }

        // A color comes from this step only when the view is a ViewGroup with a ColorDrawable
        // background; that color is stored as is, without forcing full alpha.
        val recyclableViewHolderColor = tree.nativeData?.let {
            (it.view as View).let { view ->
                if (view is ViewGroup) (view.background as? ColorDrawable)?.color else null
            }
        }

        if (recyclableViewHolderColor != null) {
            tree.color = recyclableViewHolderColor

        } else {

            val bitmap = tree.nativeData?.image as Bitmap?

            if (bitmap != null) {

                // The source rectangle is the node position minus its offset, e.g. posX 120 with
                // offsetX 20 gives globalX 100, so the crop spans 100 to 100 + width.
                val globalX = (tree.posX - tree.offsetX).toInt()
                val globalY = (tree.posY - tree.offsetY).toInt()
                val w = tree.width
                val h = tree.height

                val scaledW = deviceInfo.scaleSize(w)
                val scaledH = deviceInfo.scaleSize(tree.height)

                // The unscaled crop is drawn into a destination of scaleSize(w) by scaleSize(h)
                // with scalePaint, so colors are analyzed at the scaled size.
                val result = renderBuffer.apply {
                    resize(scaledW, scaledH)
                    this.canvas.drawBitmap(bitmap, this.srcRect.apply {
                        set(globalX, globalY, w + globalX, h + globalY)
                    }, this.dstRect.apply { set(0, 0, scaledW, scaledH) }, this.scalePaint)
                }

                val resultBitmap = result.canvasBitmap

                val meta = analyzeColors(resultBitmap, tree)

                /*
                 * Only leaf views without text, tag, tooltip, content description or button role get processed
                 */
                val maskedBitmap = if ((tree.textContent == null) || (tree.textContent!!.length <= 0)) {
                    if ((tree.tag == null) || (tree.tag!!.length <= 0)) {
                        if ((tree.tooltip == null) || (tree.tooltip!!.length <= 0)) {
                            if ((tree.contentDescription == null) || (tree.contentDescription!!.length <= 0L)) {
                                // This branch is reached only when text, tag, tooltip and content
                                // description are all null or empty; a node whose description is
                                // "Sem.Role.Button", or that has any child, keeps the unmasked
                                // crop.
                                if ((tree.description != "Sem.Role.Button") && (tree.children.size <= 0)) {
                                    bitmapProcessor.maskBitmap(
                                        result.canvasBitmap, tree, bitmapCache
                                    )
                                } else {
                                    result.canvasBitmap
                                }
                            } else {
                                result.canvasBitmap
                            }
                        } else {
                            result.canvasBitmap
                        }
                    } else {
                        result.canvasBitmap
                    }
                } else {
                    result.canvasBitmap
                }

                updateAppearance(tree, meta)

                // A single color with deviation below 0.1 becomes an opaque fill, e.g.
                // dominantColor 0x336699 gives 0xFF336699, and text and image data are dropped;
                // otherwise the possibly masked bitmap is applied.
                if (meta.colorCount == 1 && meta.deviation < 0.1) {
                    tree.color = 0xff000000.toInt() or meta.dominantColor
                    tree.text = null
                    tree.imageData = null
                } else {
                    applyBitmap(
                        maskedBitmap, tree
                    )
                }
            }
        }
    }

    fun renderRecursively(tree: ViewLight) {
        try {
            if (!tree.expanded) {
                renderView(tree)
            }
        } catch (e: Exception) {
            // An exception from one node is logged and swallowed, so its children and the rest of
            // the tree are still rendered.
            Logging.logError(logger, "Fatal error processing: $tree", e)
        }

        // Children are visited even when their parent is expanded and was skipped.
        tree.children.forEach {
            renderRecursively(it)
        }
    }
}
