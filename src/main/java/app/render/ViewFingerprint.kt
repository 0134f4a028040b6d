/*
 * Summarizes a ViewLight as a fingerprint built from an ImageHash plus the view's size, highlight
 * flag, a layout label taken from scaleX, and its text. cacheKey gives an exact string key, while
 * isSimilarTo tolerates small differences in color and hash bits.
 */
package app.render

import app.masking2.ViewLight
import x5.ImageHash
import kotlin.math.abs

class ViewFingerprint(val imageHash: ImageHash, viewLight: ViewLight) {

    val width = viewLight.width

    val height = viewLight.height

    val isVisible = viewLight.highlighted

    val layoutType = when (viewLight.scaleX) {
        1f -> "wpm"
        else -> "wpl"
    }

    val text = viewLight.textContent?.toString() ?: ""

    /*
     * Cache key built from the image hash, size, highlight flag, layout type and text hash
     */
    val cacheKey = Integer.toHexString((31 * (31 * (imageHash.hashCode() * 31 + width) + height) + if (isVisible == true) 1 else 0))
        .let {
            // Empty text adds no text segment, so views with null text and views with empty text
            // share a key.
            if (text.isEmpty()) {
                "$it.$layoutType"
            } else {
                "$it.$layoutType.${Integer.toHexString(text.hashCode())}"
            }
        }


    fun isSimilarTo(other: ViewFingerprint): Boolean {
        if (other.isVisible != isVisible) {
            return false
        }

        if (width != other.width || height != other.height) {
            return false
        }

        val h1 = imageHash
        val h2 = other.imageHash

        val h1Color = h1.color
        val h2Color = h2.color

        // Each of the four 8-bit channels of color may differ by at most 8; e.g. 0x40 against 0x49
        // differs by 9 and fails.
        if (abs((h1Color.shr(24) and 0xFF) - (h2Color.shr(24) and 0xFF)) > 8) {
            return false
        } else if (abs((h1Color.shr(16) and 0xFF) - (h2Color.shr(16) and 0xFF)) > 8) {
            return false
        } else if (abs((h1Color.shr(8) and 0xFF) - (h2Color.shr(8) and 0xFF)) > 8) {
            return false
        } else if (abs((h1Color and 0xFF) - (h2Color and 0xFF)) > 8) {
            return false
        }

        if (text != other.text) {
            return false
        }

        if (layoutType != other.layoutType) {
            return false
        }

        // Counts differing bits between the two 64-bit hashes; more than 16 differing bits rejects
        // the match, and secondHash gets the same limit below.
        var diffCount = 0
        for (i in 0 until 64) {
            diffCount += ((h1.firstHash shr i) and 1L xor ((h2.firstHash shr i) and 1L)).toInt()
        }
        if (diffCount > 16) {
            return false
        }
        diffCount = 0
        for (i in 0 until 64) {
            diffCount += ((h1.secondHash shr i) and 1L xor ((h2.secondHash shr i) and 1L)).toInt()
        }
        return diffCount <= 16
    }
}
