/*
 * Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
 */
package app.core

import androidx.core.math.MathUtils

/** Clamping of an index: androidx MathUtils.clamp (min wins when the range is empty). */
object Ranges {
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = MathUtils.clamp(value, min, max)
}
