package com.solraren.android.internal.features.norlavo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import profiling.CapacityData
import profiling.CapacityProfiler
import profilingstate.RessourceType
import profilingstate.SimulationStateHolder

/**
 * Custom view that displays a rolling bar chart of recent durations recorded for
 * [RessourceType.ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS].
 *
 * This chart shows recent durations in milliseconds and displays:
 * - A filled bar chart background (semi-transparent black)
 * - Teal bars representing individual durations
 * - The maximum recent duration (dynamically tracked)
 * - The latest duration with its value
 *
 * The chart shows the last [DEFAULT_ROLLING_BUFFER_SIZE] entries in a rolling window,
 * with each bar's height proportional to the dynamic maximum value.
 */
internal class NorlaVoProfilerView(
  context: Context,
  attrs: AttributeSet?,
) : View(context, attrs, DEFAULT_STYLE) {

  companion object {
    const val DEFAULT_STYLE = 0
    private const val UPDATE_INTERVAL_MS = 100L // Redraw every 100ms
    private const val DEFAULT_ROLLING_BUFFER_SIZE = 25 // Number of entries to display

    // Dynamic scaling parameters
    private const val DECAY_FACTOR = 0.8f // Factor applied to the max on each decay step
    /**
     * This counts onDraw calls, so at 100 ms per redraw the max is held for about 5 s.
     */
    private const val DECAY_HOLD_COUNT = 50 // Hold maximum for this many updates before decaying
  }

  private var maxValue = 0f
  private var decayCounter = 0

  // Paints for different chart elements
  private val backgroundPaint = Paint().apply {
    color = android.graphics.Color.parseColor("#000000")
    alpha = 100 // Semi-transparent black background
    style = Paint.Style.FILL
  }

  private val barPaint = Paint().apply {
    color = android.graphics.Color.parseColor("#4ECDC4")
    style = Paint.Style.FILL
  }

  private val textPaint = Paint().apply {
    color = Color.parseColor("#6BFFB5")
    textSize = 40f
  }

  private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // This is in raw pixels, not density-independent units.
    val desiredSize = 200 // Default size in pixels

    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val width = when (widthMode) {
      MeasureSpec.EXACTLY -> {
        // Must be this size
        widthSize
      }

      MeasureSpec.AT_MOST -> {
        // Can't be bigger than our measure spec
        desiredSize.coerceAtMost(widthSize)
      }

      MeasureSpec.UNSPECIFIED -> {
        // Use our desired size
        desiredSize
      }

      else -> {
        // Use our desired size
        desiredSize
      }
    }
    // The view is square, sized from the width spec only
    setMeasuredDimension(width, width)
  }

  /**
   * Each draw posts the next invalidate, so the chart redraws about every 100 ms for as long as
   * draws keep running.
   */
  override fun onDraw(canvas: Canvas) {
    // Schedule next draw
    postDelayed({ invalidate() }, UPDATE_INTERVAL_MS)
    super.onDraw(canvas)

    // Copy the recorded entries of the light view-to-view process under the profiler's lock
    val profiler: CapacityProfiler = SimulationStateHolder.capacityProfiling.value
    // The entries are copied while holding the profiler's lock, so the drawing below works on a
    // snapshot and never holds the lock.
    val hotReloaderCapacityData = synchronized(profiler) {
      (profiler.buffers[RessourceType.ANDROID_VIEW_TO_VIEW_LIGHT_PROCESS]?.items() ?: emptyList())
        .filter { it.duration != null }
        .map { CapacityData(it.timestamp, it.duration) }
    }

    // Get the latest N entries for the rolling buffer display
    val rollingBuffer = hotReloaderCapacityData
      .takeLast(DEFAULT_ROLLING_BUFFER_SIZE)
      .map { it.duration!! }

    // With no entries nothing is drawn, not even the background, and the bar width below never
    // divides by zero.
    if (rollingBuffer.isEmpty()) return

    val width = width.toFloat()
    val height = height.toFloat()

    // Calculate dimensions
    val barWidth = width / rollingBuffer.size
    // This holds the latest entry, not the largest in the buffer.
    val maxDuration = rollingBuffer.lastOrNull()?.toFloat() ?: 1f

    // Dynamic scaling: gradually decay max when values drop
    if (maxDuration >= maxValue) {
      maxValue = maxDuration
    } else {
      decayCounter++
      if (decayCounter >= DECAY_HOLD_COUNT) {
        maxValue *= DECAY_FACTOR
        if (maxValue < maxDuration) {
          maxValue = maxDuration
          decayCounter = 0
        }
      }
    }

    // Draw background chart area
    canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), backgroundPaint)

    // Draw bars for each duration
    rollingBuffer.forEachIndexed { index, duration ->
      val normalizedHeight = duration / maxValue
      // An entry above maxValue gives a bar taller than the view; its top goes negative and the
      // canvas clips it.
      val barHeight = normalizedHeight * height
      val left = index * barWidth
      val top = height - barHeight
      val right = (index + 1) * barWidth
      val bottom = height

      canvas.drawRect(left, top, right, bottom, barPaint)
    }

    // toInt truncates, so 12.9 ms shows as 12.
    val displayValue = maxValue.toInt()
    val maxText = "Max: ${displayValue}ms"
    textPaint.getFontMetrics(fontMetrics)
    fontMetrics.let {
      // Using the full line height as the baseline keeps the ascent inside the top edge.
      val lineHeight = it.bottom - it.top
      // Set up text paint
      textPaint.textAlign = Paint.Align.LEFT

      canvas.drawText(
        maxText,
        10.0f,
        lineHeight,
        textPaint,
      )
    }
    // Draw latest value text at the right edge, above the latest bar
    rollingBuffer[rollingBuffer.size - 1].let { latestDuration ->

      val normalizedHeight = latestDuration / maxValue
      val barHeight = normalizedHeight * height
      val latestText = latestDuration.toInt().toString()

      textPaint.textAlign = Paint.Align.RIGHT

      // Calculate bar height for label positioning
      val labelY = height - barHeight - fontMetrics.descent
      canvas.drawText(
        latestText,
        width,
        labelY,
        textPaint,
      )
    }
  }
}
