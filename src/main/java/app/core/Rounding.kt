/*
 * Math.round rounds halves upward: 2.5 gives 3, and -2.5 gives -2.
 */
package app.core

/** Rounding of a pixel offset to the nearest whole pixel. */
object Rounding {
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
