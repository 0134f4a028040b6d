/*
 * density is read once, at construction, and every scaling method divides by that stored value and
 * rounds the result.
 */
package app.device

import android.content.Context
import android.os.Build
import kotlin.math.roundToInt

/**
 * The device as the SDK reports it: maker, model, app version, and the density that turns screen
 * pixels into the density-independent units the SDK records.
 */
class DeviceInfo(private val context: Context) {
    /**
     * With a density of 2.75, 100 px becomes 36.36 and rounds to 36; 0 px stays 0.
     */
    val density: Float = context.resources.displayMetrics.density

    /** Pixels to density-independent units, rounded. */
    fun scale(px: Int): Int = (px / density).roundToInt()

    fun scaleValue(px: Int): Int = scale(px)

    fun scaleSize(px: Int): Int = scale(px)

    fun normalizeCoordinate(px: Int): Int = scale(px)

    fun manufacturer(): String = Build.MANUFACTURER

    fun model(): String = Build.MODEL

    fun appVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
