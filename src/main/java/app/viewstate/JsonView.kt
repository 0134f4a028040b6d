/*
 * Models one node of a serialized view tree and turns it into a JSONObject, recursing through
 * child nodes; the copy constructor makes a shallow duplicate.
 */
package app.viewstate

import metadata.MetadataBuilder
import style.StyleBuilder
import text.StringUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonView() {
    var viewId: String? = ""
    var heatmapId: String? = null
    var metadata: JSONObject = MetadataBuilder("", "", "").build()
    var children: List<JsonView>? = null
    var webViewChildren: JSONObject? = null
    var externalChildren: JSONArray? = null
    var style: JSONObject = StyleBuilder().build()
    var format: Int = 1
    var type: RenderTarget = RenderTarget.VIEW

    /**
     * Only references are copied, so the copy shares its metadata, style, children list and JSON
     * children with the original.
     */
    constructor(other: JsonView) : this() {
        viewId = other.viewId
        heatmapId = other.heatmapId
        metadata = other.metadata
        children = other.children
        webViewChildren = other.webViewChildren
        externalChildren = other.externalChildren
        style = other.style
        format = other.format
        type = other.type
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        put("id", viewId)
        heatmapId?.let { put("heatmap_id", it) }
        put("style", style)
        put("format", format)
        put("metadata", metadata)
        children?.let { childList ->
            val jsonArray = JSONArray()
            for (child in childList.map { it.toJson() }) {
                jsonArray.put(child)
            }
            put("children", jsonArray)
        }
        externalChildren?.let { put("children", it) }
        webViewChildren?.let { put("children", it) }
    }

    override fun toString(): String = buildString {
        append("JsonView{")
        append("id=\\'")
        append(viewId)
        append("\\', heatmapId=")
        append(heatmapId)
        append(", metadata=")
        append(metadata)
        append(", children=")
        append(children)
        append(", webViewChildren=")
        append(webViewChildren)
        append(", externalChildren=")
        append(externalChildren)
        append(", style=")
        append(style)
        append(", format=")
        StringUtils.appendAndClose(this, format, '}')
    }
}
