package app.json.config

import kotlinx.serialization.Serializable

/**
 * Static Resource Manager responsible for collection and data transmission for
 * static resources over HTTP
 * @property [enabled] A boolean value representing if the Static Resource Manager is enabled or not.
 * @property [endpoint] A string representing the SRM endpoint for data transmission.
 */
@Serializable
internal data class StaticResourceManager(
    val enabled: Boolean = false,
    val endpoint: String = "",
)
