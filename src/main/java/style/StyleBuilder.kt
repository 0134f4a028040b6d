/*
 * Holds a captured view's style values and writes them as a new JSON object with snake_case keys
 * on each build call.
 */
package style

import org.json.JSONObject

/** The "style" object of a captured view: size, position, background, visibility and alpha. */
class StyleBuilder(
    val width: Int = 0,
    val height: Int = 0,
    val left: Int = 0,
    val top: Int = 0,
    val borderRadius: Float = 0f,
    val backgroundImage: String? = null,
    val backgroundColor: String? = null,
    val visible: Boolean = false,
    val alpha: Float = 0f,
    val disabled: Boolean? = null,
) {
    fun build(): JSONObject = JSONObject().apply {
        put("width", width)
        put("height", height)
        put("left", left)
        put("top", top)
        // Floats are widened to double, so 0.1f is written as 0.10000000149011612.
        put("border_radius", borderRadius.toDouble())
        // Optional values that are null are left out of the object rather than written as JSON
        // null.
        backgroundImage?.let { put("background_image", it) }
        backgroundColor?.let { put("background_color", it) }
        put("visible", visible)
        put("alpha", alpha.toDouble())
        disabled?.let { put("disabled", it) }
    }
}
