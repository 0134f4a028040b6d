package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information about the WebView feature.
 * @property tagId Tag ID related to the WebView feature.
 */
@Serializable
internal data class WebView(
    val tagId: String? = null,
)
