/*
 * Flattens a JsonView tree by replacing each node that is hidden, empty or covered by a child with
 * its flattened children, copying the nodes it keeps.
 */
package app.core

import app.viewstate.JsonView
import org.json.JSONObject

fun flattenVisible(node: JsonView, visibleOnly: Boolean): List<JsonView> {
    // A node without children comes back as a single copy of itself.
    val children = node.children ?: return listOf(JsonView(node))
    val flattenedKids = mutableListOf<JsonView>().apply {
        // Children are flattened with visibleOnly false, so pruning is skipped only for the top
        // node when the caller passes true.
        children.forEach { child -> addAll(flattenVisible(child, visibleOnly = false)) }
    }
    var skipSelf = false
    if (!visibleOnly) {
        var i = 0
        while (i < flattenedKids.size && !skipSelf) {
            val kid = flattenedKids[i]
            val style: JSONObject? = node.style
            val kidStyle: JSONObject? = kid.style
            // The node is dropped when it lies entirely within a child's bounds, has no area or is invisible.
            val containedByKid = style != null && kidStyle != null &&
                style.optInt("x") >= kidStyle.optInt("x") &&
                style.optInt("y") >= kidStyle.optInt("y") &&
                style.optInt("x") + style.optInt("width") <= kidStyle.optInt("x") + kidStyle.optInt("width") &&
                style.optInt("y") + style.optInt("height") <= kidStyle.optInt("y") + kidStyle.optInt("height")
            // The size and visibility tests ignore the kid, so they drop a node that has at least
            // one kid; a style without visibility counts as invisible.
            skipSelf = containedByKid ||
                style != null && (style.optInt("width") == 0 || style.optInt("height") == 0) ||
                style != null && !style.optBoolean("visibility")
            i++
        }
    }
    return if (skipSelf) {
        flattenedKids
    } else {
        val merged = JsonView(node).also { it.children = flattenedKids }
        listOf(merged)
    }
}
