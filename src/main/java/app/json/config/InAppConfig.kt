/*
 * Holds an in-app activation key and switch, with defaults used when keys are missing.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class InAppConfig(
    val activationKey: String = "",
    val enabled: Boolean = false,
)
