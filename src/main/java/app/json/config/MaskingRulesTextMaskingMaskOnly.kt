/*
 * Serializable text-masking options: an input-field masking flag and a masked-pattern list.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class MaskingRulesTextMaskingMaskOnly(val maskInputFields: Boolean? = false, val maskedPatterns: List<MaskingRulesTextMaskedPatterns>? = listOf()
)
