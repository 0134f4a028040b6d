/*
 * Wraps another Canvas and forwards the overridden drawing, clipping, transform and query calls to
 * it unchanged. The exception is the text-drawing calls: they first pass their characters through
 * maskingType.mask, so the wrapped canvas receives masked text of the same length. Save and
 * restore calls act both on this object's inherited stack, through super, and on the wrapped
 * canvas, so the two depths move together. Transforms and clips reach only the wrapped canvas. The
 * MeasuredText run also adjusts the paint's letter spacing so the masked run fills the originally
 * measured width, then puts the paint back.
 */
package app.masking2

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.DrawFilter
import android.graphics.Matrix
import android.graphics.Mesh
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RenderNode
import android.graphics.fonts.Font
import android.graphics.text.MeasuredText
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * In this class super is called only from save, restore, restoreToCount and the saveLayer
 * variants. All real pixels, clips and matrices therefore live in wrappedCanvas, and maskingType
 * decides how each text call's characters are replaced.
 */
class MaskingCanvas(
        val wrappedCanvas: Canvas,
        val maskingType: MaskingType
) : Canvas() {
    /**
     * Overloads marked with RequiresApi exist in Canvas only from that level. The annotation lets
     * lint flag callers on older releases, while the body simply delegates.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    override fun clipOutPath(p0: Path): Boolean = wrappedCanvas.clipOutPath(p0)

    @RequiresApi(Build.VERSION_CODES.S)
    override fun clipOutRect(p0: RectF): Boolean = wrappedCanvas.clipOutRect(p0)

    @RequiresApi(Build.VERSION_CODES.S)
    override fun clipPath(p0: Path, p1: Region.Op): Boolean = wrappedCanvas.clipPath(p0, p1)

    @RequiresApi(Build.VERSION_CODES.S)
    override fun clipRect(p0: RectF, p1: Region.Op): Boolean = wrappedCanvas.clipRect(p0, p1)

    /**
     * Matrix changes reach only the wrapped canvas, so getMatrix and the other query overrides
     * below read the transform from there rather than from inherited state.
     */
    override fun concat(p0: Matrix?) = wrappedCanvas.concat(p0)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun disableZ() = wrappedCanvas.disableZ()

    override fun drawARGB(p0: Int, p1: Int, p2: Int, p3: Int) = wrappedCanvas.drawARGB(p0, p1, p2, p3)

    override fun drawArc(p0: RectF, p1: Float, p2: Float, p3: Boolean, p4: Paint) = wrappedCanvas.drawArc(p0, p1, p2, p3, p4)

    override fun drawBitmap(p0: Bitmap, p1: Float, p2: Float, p3: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2, p3)

    override fun drawBitmapMesh(p0: Bitmap, p1: Int, p2: Int, p3: FloatArray, p4: Int, p5: IntArray?, p6: Int, p7: Paint?) = wrappedCanvas.drawBitmapMesh(p0, p1, p2, p3, p4, p5, p6, p7)

    override fun drawCircle(p0: Float, p1: Float, p2: Float, p3: Paint) = wrappedCanvas.drawCircle(p0, p1, p2, p3)

    override fun drawColor(p0: Int) = wrappedCanvas.drawColor(p0)

    override fun drawDoubleRoundRect(p0: RectF, p1: Float, p2: Float, p3: RectF, p4: Float, p5: Float, p6: Paint) = wrappedCanvas.drawDoubleRoundRect(p0, p1, p2, p3, p4, p5, p6)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawGlyphs(p0: IntArray, p1: Int, p2: FloatArray, p3: Int, p4: Int, p5: Font, p6: Paint) = wrappedCanvas.drawGlyphs(p0, p1, p2, p3, p4, p5, p6)

    override fun drawLine(p0: Float, p1: Float, p2: Float, p3: Float, p4: Paint) = wrappedCanvas.drawLine(p0, p1, p2, p3, p4)

    override fun drawLines(p0: FloatArray, p1: Int, p2: Int, p3: Paint) = wrappedCanvas.drawLines(p0, p1, p2, p3)

    override fun drawMesh(p0: Mesh, p1: BlendMode?, p2: Paint) = wrappedCanvas.drawMesh(p0, p1, p2)

    override fun drawOval(p0: RectF, p1: Paint) = wrappedCanvas.drawOval(p0, p1)

    override fun drawPaint(p0: Paint) = wrappedCanvas.drawPaint(p0)

    override fun drawPatch(p0: NinePatch, p1: Rect, p2: Paint?) = wrappedCanvas.drawPatch(p0, p1, p2)

    override fun drawPath(p0: Path, p1: Paint) = wrappedCanvas.drawPath(p0, p1)

    override fun drawPicture(p0: Picture) = wrappedCanvas.drawPicture(p0)

    override fun drawPoint(p0: Float, p1: Float, p2: Paint) = wrappedCanvas.drawPoint(p0, p1, p2)

    override fun drawPoints(p0: FloatArray?, p1: Int, p2: Int, p3: Paint) = wrappedCanvas.drawPoints(p0, p1, p2, p3)

    /**
     * String(p0) masks the whole array, not just the slice starting at p1 with count p2. Because
     * mask returns one character per input character, the masked array has the same length, and p1
     * and p2 still address the same positions.
     */
    override fun drawPosText(p0: CharArray, p1: Int, p2: Int, p3: FloatArray, p4: Paint) = wrappedCanvas.drawPosText(maskingType.mask(String(p0)).toCharArray(), p1, p2, p3, p4)

    override fun drawRGB(p0: Int, p1: Int, p2: Int) = wrappedCanvas.drawRGB(p0, p1, p2)

    override fun drawRect(p0: RectF, p1: Paint) = wrappedCanvas.drawRect(p0, p1)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawRenderNode(p0: RenderNode) = wrappedCanvas.drawRenderNode(p0)

    override fun drawRoundRect(p0: RectF, p1: Float, p2: Float, p3: Paint) = wrappedCanvas.drawRoundRect(p0, p1, p2, p3)

    /**
     * Same scheme as drawPosText above: the full array is masked and then sliced by p1 and p2,
     * which stay valid because the length is unchanged.
     */
    override fun drawText(p0: CharArray, p1: Int, p2: Int, p3: Float, p4: Float, p5: Paint) = wrappedCanvas.drawText(maskingType.mask(String(p0)).toCharArray(), p1, p2, p3, p4, p5)

    override fun drawTextOnPath(p0: CharArray, p1: Int, p2: Int, p3: Path, p4: Float, p5: Float, p6: Paint) = wrappedCanvas.drawTextOnPath(maskingType.mask(String(p0)).toCharArray(), p1, p2, p3, p4, p5, p6)

    /**
     * The index, count and context arguments p1 to p4 all refer to positions in the masked array.
     * They line up with the original characters because masking never adds or removes characters.
     */
    override fun drawTextRun(p0: CharArray, p1: Int, p2: Int, p3: Int, p4: Int, p5: Float, p6: Float, p7: Boolean, p8: Paint) = wrappedCanvas.drawTextRun(maskingType.mask(String(p0)).toCharArray(), p1, p2, p3, p4, p5, p6, p7, p8)

    override fun drawVertices(p0: VertexMode, p1: Int, p2: FloatArray, p3: Int, p4: FloatArray?, p5: Int, p6: IntArray?, p7: Int, p8: ShortArray?, p9: Int, p10: Int, p11: Paint) = wrappedCanvas.drawVertices(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun enableZ() = wrappedCanvas.enableZ()

    /**
     * Clip bounds come from the wrapped canvas, whose clip is the only one the clip overrides ever
     * change.
     */
    override fun getClipBounds(p0: Rect): Boolean = wrappedCanvas.getClipBounds(p0)

    override fun getDensity(): Int = wrappedCanvas.density

    override fun getDrawFilter(): DrawFilter? = wrappedCanvas.drawFilter

    override fun getHeight(): Int = wrappedCanvas.height

    override fun getMatrix(p0: Matrix) = wrappedCanvas.getMatrix(p0)

    override fun getMaximumBitmapHeight(): Int = wrappedCanvas.maximumBitmapHeight

    override fun getMaximumBitmapWidth(): Int = wrappedCanvas.maximumBitmapWidth

    override fun getSaveCount(): Int = wrappedCanvas.saveCount

    override fun getWidth(): Int = wrappedCanvas.width

    /**
     * Any exception thrown while reading the wrapped canvas's flag is discarded, and the method
     * then reports false, so callers see a non-accelerated canvas instead of an error.
     */
    override fun isHardwareAccelerated(): Boolean {
        var result = false
        try {
            result = wrappedCanvas.isHardwareAccelerated
        } catch (ignore: Exception) {}
        return result
    }

    override fun isOpaque(): Boolean = wrappedCanvas.isOpaque

    override fun quickReject(p0: RectF, p1: EdgeType): Boolean = wrappedCanvas.quickReject(p0, p1)

    /**
     * The inherited stack is popped first, then the wrapped one. Each restore relies on a matching
     * push on both stacks, which save and every saveLayer variant here provide.
     */
    override fun restore() {
        super.restore()
        wrappedCanvas.restore()
    }

    /**
     * Both canvases are unwound to the same count, so their save stacks stay in step.
     */
    override fun restoreToCount(p0: Int) {
        super.restoreToCount(p0)
        wrappedCanvas.restoreToCount(p0)
    }

    override fun rotate(p0: Float) = wrappedCanvas.rotate(p0)

    /**
     * Pushes onto both stacks. Only the wrapped canvas's count is returned, and that is the value
     * callers hand back to restoreToCount.
     */
    override fun save(): Int {
        super.save()
        return wrappedCanvas.save()
    }

    /**
     * The layer is created only on the wrapped canvas. The inherited stack gets a plain save, so a
     * later restore pops one entry from each, and the returned count is the wrapped canvas's.
     */
    override fun saveLayer(p0: RectF?, p1: Paint?, p2: Int): Int = wrappedCanvas.saveLayer(p0, p1, p2).also { super.save() }

    override fun saveLayerAlpha(p0: RectF?, p1: Int, p2: Int): Int = wrappedCanvas.saveLayerAlpha(p0, p1, p2).also { super.save() }

    override fun scale(p0: Float, p1: Float) = wrappedCanvas.scale(p0, p1)

    /**
     * Only the wrapped canvas is retargeted to the new bitmap; the inherited save stack is left as
     * it is.
     */
    override fun setBitmap(p0: Bitmap?) = wrappedCanvas.setBitmap(p0)

    override fun setDensity(p0: Int) = wrappedCanvas.setDensity(p0)

    override fun setDrawFilter(p0: DrawFilter?) = wrappedCanvas.setDrawFilter(p0)

    @Suppress("DEPRECATION")
    override fun setMatrix(p0: Matrix?) = wrappedCanvas.setMatrix(p0)

    override fun skew(p0: Float, p1: Float) = wrappedCanvas.skew(p0, p1)

    override fun translate(p0: Float, p1: Float) = wrappedCanvas.translate(p0, p1)

    override fun clipOutRect(p0: Rect): Boolean = wrappedCanvas.clipOutRect(p0)

    override fun clipPath(p0: Path): Boolean = wrappedCanvas.clipPath(p0)

    override fun clipRect(p0: Rect, p1: Region.Op): Boolean = wrappedCanvas.clipRect(p0, p1)

    override fun drawArc(p0: Float, p1: Float, p2: Float, p3: Float, p4: Float, p5: Float, p6: Boolean, p7: Paint) = wrappedCanvas.drawArc(p0, p1, p2, p3, p4, p5, p6, p7)

    override fun drawBitmap(p0: Bitmap, p1: Rect?, p2: RectF, p3: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2, p3)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawColor(p0: Long) = wrappedCanvas.drawColor(p0)

    override fun drawDoubleRoundRect(p0: RectF, p1: FloatArray, p2: RectF, p3: FloatArray, p4: Paint) = wrappedCanvas.drawDoubleRoundRect(p0, p1, p2, p3, p4)

    override fun drawLines(p0: FloatArray, p1: Paint) = wrappedCanvas.drawLines(p0, p1)

    override fun drawOval(p0: Float, p1: Float, p2: Float, p3: Float, p4: Paint) = wrappedCanvas.drawOval(p0, p1, p2, p3, p4)

    override fun drawPatch(p0: NinePatch, p1: RectF, p2: Paint?) = wrappedCanvas.drawPatch(p0, p1, p2)

    override fun drawPicture(p0: Picture, p1: RectF) = wrappedCanvas.drawPicture(p0, p1)

    override fun drawPoints(p0: FloatArray, p1: Paint) = wrappedCanvas.drawPoints(p0, p1)

    /**
     * The masked string has the same length as p0, so each x,y pair in p1 still lines up with
     * exactly one drawn character.
     */
    override fun drawPosText(p0: String, p1: FloatArray, p2: Paint) = wrappedCanvas.drawPosText(
        maskingType.mask(p0),
        p1,
        p2
    )

    override fun drawRect(p0: Rect, p1: Paint) = wrappedCanvas.drawRect(p0, p1)

    override fun drawRoundRect(p0: Float, p1: Float, p2: Float, p3: Float, p4: Float, p5: Float, p6: Paint) = wrappedCanvas.drawRoundRect(p0, p1, p2, p3, p4, p5, p6)

    /**
     * The whole string is masked before drawing, so a PASSWORD mask also hides any spaces while
     * DEFAULT keeps them visible.
     */
    override fun drawText(p0: String, p1: Float, p2: Float, p3: Paint) = wrappedCanvas.drawText(
        maskingType.mask(p0),
        p1,
        p2,
        p3
    )

    override fun quickReject(p0: RectF): Boolean = wrappedCanvas.quickReject(p0)

    override fun saveLayer(p0: RectF?, p1: Paint?): Int = wrappedCanvas.saveLayer(p0, p1).also { super.save() }

    override fun saveLayerAlpha(p0: RectF?, p1: Int): Int = wrappedCanvas.saveLayerAlpha(p0, p1).also { super.save() }

    override fun clipOutRect(p0: Float, p1: Float, p2: Float, p3: Float): Boolean = wrappedCanvas.clipOutRect(p0, p1, p2, p3)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun clipRect(p0: RectF): Boolean = wrappedCanvas.clipRect(p0)

    override fun drawBitmap(p0: Bitmap, p1: Rect?, p2: Rect, p3: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2, p3)

    override fun drawColor(p0: Int, p1: PorterDuff.Mode) = wrappedCanvas.drawColor(p0, p1)

    override fun drawPicture(p0: Picture, p1: Rect) = wrappedCanvas.drawPicture(p0, p1)

    override fun drawRect(p0: Float, p1: Float, p2: Float, p3: Float, p4: Paint) = wrappedCanvas.drawRect(p0, p1, p2, p3, p4)

    /**
     * The start and end indices p1 and p2 are applied to the masked string, which works because
     * masking keeps the length. For example, p0 "abc" with p1 1 and p2 3 draws "**" under DEFAULT.
     */
    override fun drawText(p0: String, p1: Int, p2: Int, p3: Float, p4: Float, p5: Paint) = wrappedCanvas.drawText(
        maskingType.mask(p0),
        p1,
        p2,
        p3,
        p4,
        p5
    )

    /**
     * The path position and offsets in p2 and p3 are passed through untouched; only the characters
     * differ.
     */
    override fun drawTextOnPath(p0: String, p1: Path, p2: Float, p3: Float, p4: Paint) = wrappedCanvas.drawTextOnPath(
        maskingType.mask(p0),
        p1,
        p2,
        p3,
        p4
    )

    /**
     * The sequence is turned into a masked string of equal length, so every start, end and
     * context index stays valid.
     */
    override fun drawTextRun(p0: CharSequence, p1: Int, p2: Int, p3: Int, p4: Int, p5: Float, p6: Float, p7: Boolean, p8: Paint) = wrappedCanvas.drawTextRun(
        maskingType.mask(p0.toString()),
        p1,
        p2,
        p3,
        p4,
        p5,
        p6,
        p7,
        p8
    )

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun quickReject(p0: Path, p1: EdgeType): Boolean = wrappedCanvas.quickReject(p0, p1)

    override fun saveLayer(p0: Float, p1: Float, p2: Float, p3: Float, p4: Paint?, p5: Int): Int = wrappedCanvas.saveLayer(p0, p1, p2, p3, p4, p5).also { super.save() }

    override fun saveLayerAlpha(p0: Float, p1: Float, p2: Float, p3: Float, p4: Int, p5: Int): Int = wrappedCanvas.saveLayerAlpha(p0, p1, p2, p3, p4, p5).also { super.save() }

    override fun clipOutRect(p0: Int, p1: Int, p2: Int, p3: Int): Boolean = wrappedCanvas.clipOutRect(p0, p1, p2, p3)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun clipRect(p0: Rect): Boolean = wrappedCanvas.clipRect(p0)

    override fun drawBitmap(p0: IntArray, p1: Int, p2: Int, p3: Float, p4: Float, p5: Int, p6: Int, p7: Boolean, p8: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2, p3, p4, p5, p6, p7, p8)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawColor(p0: Int, p1: BlendMode) = wrappedCanvas.drawColor(p0, p1)

    /**
     * toString() flattens the sequence, so any spans on it do not reach the wrapped canvas. The
     * indices p1 and p2 then apply to the masked string of equal length.
     */
    override fun drawText(p0: CharSequence, p1: Int, p2: Int, p3: Float, p4: Float, p5: Paint) = wrappedCanvas.drawText(
        maskingType.mask(p0.toString()),
        p1,
        p2,
        p3,
        p4,
        p5
    )

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun quickReject(p0: Path): Boolean = wrappedCanvas.quickReject(p0)

    override fun saveLayer(p0: Float, p1: Float, p2: Float, p3: Float, p4: Paint?): Int = wrappedCanvas.saveLayer(p0, p1, p2, p3, p4).also { super.save() }

    override fun saveLayerAlpha(p0: Float, p1: Float, p2: Float, p3: Float, p4: Int): Int = wrappedCanvas.saveLayerAlpha(p0, p1, p2, p3, p4).also { super.save() }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun clipRect(p0: Float, p1: Float, p2: Float, p3: Float, p4: Region.Op): Boolean = wrappedCanvas.clipRect(p0, p1, p2, p3, p4)

    override fun drawBitmap(p0: IntArray, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Boolean, p8: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2, p3, p4, p5, p6, p7, p8)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawColor(p0: Long, p1: BlendMode) = wrappedCanvas.drawColor(p0, p1)

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun drawTextRun(
        p0: MeasuredText,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Float,
        p6: Float,
        p7: Boolean,
        p8: Paint
    ) {
        // p1 and p2 are the start and end offsets into the measured text. An empty run draws
        // nothing and leaves the paint untouched.
        val textLength = p2 - p1
        if (textLength == 0) {
            return
        }

        // This is the width of the run as measured with the original characters, and it is the
        // target width for the masked text.
        val measuredTextWidth = p0.getWidth(p1, p2)
        // Only the p1 to p2 slice is masked and drawn.
        val text = p0.toString().substring(p1, p2)
        val maskedText = maskingType.mask(text)
        // The spacing is kept so the caller's Paint can be restored after drawing, because the
        // adjustment below mutates that shared object.
        val letterSpacing = p8.letterSpacing
        val textWidth = p8.measureText(maskedText)

        // If we have some measured text and more than one character, adjust the letter spacing
        // so that the final character and any trailing white space matches the measured width
        // of the text.
        if (textLength > 1 && measuredTextWidth > 0f) {
            // The gap between original and masked width is spread over the gaps between
            // characters; for example, with 5 characters, 100 measured and 80 masked, each of the
            // 4 gaps gets 5. Letter spacing is in ems, so the gap is divided by the text size and
            // added to the paint's own spacing, which the masked width already includes.
            val offset = measuredTextWidth - textWidth
            // Continuing the example with textSize 20, 5 px per gap becomes 0.25 em added to the
            // existing spacing. A masked run wider than the original gives a negative offset and
            // tightens the spacing instead.
            p8.letterSpacing = letterSpacing + offset / (textLength - 1) / p8.textSize
        }

        // The masked slice is drawn at p5,p6 with the temporarily adjusted paint, using the
        // paint's own alignment.
        wrappedCanvas.drawText(
            maskedText,
            p5,
            p6,
            p8
        )

        // This puts back the original spacing so later draws with the same Paint are unaffected.
        // On the early return above, the spacing was never changed.
        p8.letterSpacing = letterSpacing
    }

    @RequiresApi(Build.VERSION_CODES.S)
    override fun quickReject(p0: Float, p1: Float, p2: Float, p3: Float, p4: EdgeType): Boolean = wrappedCanvas.quickReject(p0, p1, p2, p3, p4)

    /**
     * Like the other clip overloads, this changes only the wrapped canvas's clip; the inherited
     * state only tracks save depth.
     */
    override fun clipRect(p0: Float, p1: Float, p2: Float, p3: Float): Boolean = wrappedCanvas.clipRect(p0, p1, p2, p3)

    override fun drawBitmap(p0: Bitmap, p1: Matrix, p2: Paint?) = wrappedCanvas.drawBitmap(p0, p1, p2)

    @RequiresApi(Build.VERSION_CODES.S)
    override fun quickReject(p0: Float, p1: Float, p2: Float, p3: Float): Boolean = wrappedCanvas.quickReject(p0, p1, p2, p3)

    override fun clipRect(p0: Int, p1: Int, p2: Int, p3: Int): Boolean = wrappedCanvas.clipRect(p0, p1, p2, p3)
}
