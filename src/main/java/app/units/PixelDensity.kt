/*
 * The result stays a float, so any rounding happens in the caller.
 */
package app.units

/** Converts a length in density-independent units to pixels (CameraHelpers.toRoundedInt). */
interface PixelDensity {
    fun toPx(value: Float): Float
}
