/*
 * Image masking names plus an optional maskAllImages switch that is null when unset.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class MaskingRulesImageMasking(
    val app: List<String> = listOf(),
    val maskAllImages: Boolean? = null,
)
