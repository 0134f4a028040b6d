/*
 * build returns a new JSONObject on each call. A null text or resourceId leaves that key out
 * instead of writing JSON null, while class is always written, empty when unset.
 */
package metadata

import org.json.JSONObject

/** The "metadata" object of a captured view: its class, text and resource id, when known. */
class MetadataBuilder(
    val className: String = "",
    val text: String? = null,
    val resourceId: String? = null,
) {
    fun build(): JSONObject = JSONObject().apply {
        put("class", className)
        text?.let { put("text", it) }
        resourceId?.let { put("resource_id", it) }
    }
}
