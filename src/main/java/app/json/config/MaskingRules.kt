/*
 * Groups full, text and image masking rules; missing keys get empty defaults, but an explicit null
 * stays null.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class MaskingRules(
    val fullMasking: MaskingRulesFullMasking? = MaskingRulesFullMasking(),
    val textMasking: List<MaskingRulesTextMasking>? = listOf(),
    val imageMasking: List<MaskingRulesImageMasking>? = listOf(),
)
