/*
 * Holds flags and lists deciding what is collected for API error reports, and filters its custom
 * headers by encryption and type.
 */
package api.errormonitor

import app.json.config.CustomHeader

data class AggregatedRules(
        val shouldCollectQueryParams: Boolean,
        val shouldCollectResponseBody: Boolean,
        val shouldCollectRequestBody: Boolean,
        val bodyAttributes: List<String>,
        val customHeaders: List<CustomHeader>,
        val matchingBodyContents: List<String>
) {
    /**
     * Keeps headers whose encrypted flag matches and whose type equals type.value or
     * REQUEST_RESPONSE.value, so REQUEST_RESPONSE headers match any requested type.
     */
    fun filterCustomHeaders(encrypted: Boolean, type: CustomHeaderType): ArrayList<CustomHeader> {
        return customHeaders.filterTo(ArrayList()) { customHeader ->
            customHeader.encrypted == encrypted && (
                    customHeader.type == CustomHeaderType.REQUEST_RESPONSE.value ||
                            customHeader.type == type.value
                    )
        }
    }
}
