/*
 * Three levels, with a factor of 1 at HIGH rising to 2 at LOW.
 */
package density

/** Resolution of the replay frames: how far, beyond the mdpi base, a frame is scaled down. */
enum class DensityLevel(val densityScaleDown: Float) {
    HIGH(1f),
    MEDIUM(1.5f),
    LOW(2f)
}
