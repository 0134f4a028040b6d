/*
 * Renders a ViewLight tree by cutting each node's region out of one shared screen capture. render
 * orders the nodes so that each node is handled after its descendants. Each renderView call crops
 * its region, then paints over that region in the capture, so an ancestor's later crop no longer
 * contains its children's pixels. Each crop is analyzed, composited onto its dominant color when
 * partly transparent, masked, and stored on the node as a color or a bitmap.
 */
package app.render

import C3.FrameRateLimiter
import E5.ScreenCaptureResult
import F6.MathUtils
import K.BitmapCache
import ab.ListUtils
import app.shared.wrappers.BitmapProcessor
import app.masking2.RenderBuffer
import app.masking2.ViewLight
import s0.BuildEmployeurCoroutine
import app.camera.AppComponent
import app.camera.TypedHolder
import x5.ImageProcessor
import java.util.LinkedList

/*
 * Render all tree node views
 */
class ViewTreeRenderer private constructor(
    appComponent: AppComponent,
    val providersBuffer: BitmapCache
) : ViewRenderer(
    appComponent,
    providersBuffer,
    ImageProcessor(),
    TaggedWrapper(),
    TypedHolder(25),
    ImageProcessor(),
    FrameRateLimiter(2),
    BuildEmployeurCoroutine(12)
) {

    constructor(appComponent: AppComponent) : this(appComponent, BitmapCache(4))

    val bitmapProcessor = BitmapProcessor(appComponent)

    override fun render(node: ViewLight, screenCaptureResult: ScreenCaptureResult) {

        val drawOnTopItems = LinkedList<ViewLight>()
        val drawOnBottomItems = LinkedList<ViewLight>()
        val queue: MutableList<ViewLight> = LinkedList<ViewLight>()
        queue.add(node)

        while (queue.isNotEmpty()) {
            val node = queue.removeAt(0)
            // An expanded node is skipped along with its whole subtree, since its children are
            // never queued.
            if (node.expanded) {
                continue
            }

            val highlighted = node.highlighted == true
            val children = node.children

            if (highlighted && !node.ignored && children.isEmpty()) {
                drawOnTopItems.add(0, node)
            } else {
                drawOnBottomItems.add(0, node)
            }

            // Children are pushed to the front, giving a depth-first walk; both output lists are
            // also filled at the front, which reverses the order, e.g. root R with child A holding
            // A1 renders A1, then A, then R.
            ListUtils.toList(children as Iterable<ViewLight>).forEach { queue.add(0, it) }
        }

        // Highlighted leaf views are rendered first, then all remaining views
        drawOnTopItems.forEach { renderView(it, screenCaptureResult) }
        drawOnBottomItems.forEach { renderView(it, screenCaptureResult) }

        finishRendering()
    }

    val tmpBuffer = BitmapProcessor(28)

    override fun rendersIndividually(): Boolean {
        return false
    }

    fun renderView(node: ViewLight, screenCaptureResult: ScreenCaptureResult) {

        if (node.ignored) {
            node.color = 0
            node.text = null
            node.imageData = null

            return
        }

        // Node coordinates are divided by the capture scale and rounded with MathUtils.round, e.g.
        // posX 300 at scale 2.0 gives x 150.
        val x = MathUtils.round(node.posX / screenCaptureResult.scale)
        val y = MathUtils.round(node.posY / screenCaptureResult.scale)
        val width = MathUtils.round(node.width / screenCaptureResult.scale)
        val height = MathUtils.round(node.height / screenCaptureResult.scale)

        val source = screenCaptureResult.screenBuffer
        val resultBitmap = source.canvasBitmap

        screenCaptureResult.cropBuffer.apply {

            resize(width, height)

            this.canvas.drawBitmap(
                resultBitmap,
                this.srcRect.apply {
                    set(x, y, x + width, y + height)
                },
                this.dstRect.apply { set(0, 0, width, height) },
                this.paint
            )

            source.canvas.drawRect(
                x.toFloat(), y.toFloat(),
                x.toFloat() + width,
                y.toFloat() + height,
                source.fillPaint
            )

        }

        var bitmap = screenCaptureResult.cropBuffer.canvasBitmap

        val base = analyzeColors(bitmap, node)
        // color forces full alpha for solid fills, while colorAlpha keeps the dominant color's
        // original alpha for the transparency checks below.
        val color = 0xff000000.toInt() or base.dominantColor
        val colorAlpha = base.dominantColor.shr(24) and 0xFF

        // When the dominant color is partly transparent, e.g. alpha 0x80, the crop is drawn over
        // an opaque background of that color in tmpBuffer before masking.
        if ((colorAlpha != 0) && (colorAlpha != 0xFF)) {
            val w = bitmap.width
            val h = bitmap.height
            (tmpBuffer.buffer as RenderBuffer).apply {
                resize(w, h)
                this.canvasBitmap.eraseColor(color)
                this.canvas.drawBitmap(bitmap, null,
                    this.dstRect.apply {
                        set(0, 0, w, h)
                    }, this.paint
                )
                bitmap = this.canvasBitmap
            }
        }

        val maskedBitmap = providersBuffer.let {
            bitmapProcessor.maskBitmap(
                bitmap, node, it
            )
        }

        updateAppearance(node, base)

        // One color gives an opaque fill; otherwise a fully transparent dominant color clears the
        // node, and only the remaining cases apply the masked bitmap.
        if (base.colorCount == 1) {
            node.color = color
            node.text = null
            node.imageData = null
        } else {

            if (colorAlpha == 0) {
                node.color = 0
                node.text = null
                node.imageData = null
            } else {
                applyBitmap(
                    maskedBitmap, node
                )
            }
        }
    }
}
