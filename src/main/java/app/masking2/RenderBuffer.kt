/*
 * The canvas, whether given or new, is bound to the bitmap at construction and again whenever
 * resize replaces the bitmap. Drawing through canvas therefore always lands in bitmap.
 */
package app.masking2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * A drawing surface of the capture: a bitmap, the canvas that draws into it, and the paints and
 * rectangles that copies through it reuse. resize keeps the bitmap when the size is unchanged and
 * clears it.
 */
class RenderBuffer(width: Int = 1, height: Int = 1, canvas: Canvas? = null) {
    val canvas: Canvas = canvas ?: Canvas()
    /**
     * Sizes below 1 become 1, so 0 by 0 gives a 1 by 1 bitmap, because createBitmap rejects a size
     * of zero.
     */
    var canvasBitmap: Bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        private set
    val paint = Paint()
    val scalePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    val srcRect = Rect()
    val dstRect = Rect()

    /** The bitmap that the canvas draws into. */
    val bitmap: Bitmap
        get() = canvasBitmap

    init {
        this.canvas.setBitmap(canvasBitmap)
    }

    fun resize(width: Int, height: Int) {
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        if (canvasBitmap.width == w && canvasBitmap.height == h) {
            // When the size is unchanged, the bitmap is kept and erased to fully transparent.
            canvasBitmap.eraseColor(0)
        } else {
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            canvas.setBitmap(canvasBitmap)
        }
    }
}
