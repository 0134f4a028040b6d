package com.solraren.android.internal.features.norlavo.visualizer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import app.capture.DialogHelper

/**
 * Transparent view that draws the areas chosen for masking as gray blocks.
 * It registers itself on the [DialogHelper] model it draws from.
 */
@SuppressLint("ViewConstructor")
internal class MaskingVisualizerView(
  context: Context,
  private val maskingVisualizerModel: DialogHelper,
) : View(context) {

  private val maskPaint = Paint().apply {
    // This color has a zero alpha byte; the alpha set below must come after it to make the fill
    // visible.
    color = 0x808080 // Gray
    style = Paint.Style.FILL
    alpha = 240
  }

  init {
    // The model keeps only the view that was created last.
    maskingVisualizerModel.maskingView = this
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    for (block in maskingVisualizerModel.maskedBlocks) {
      canvas.drawRect(block, maskPaint)
    }
  }
}
