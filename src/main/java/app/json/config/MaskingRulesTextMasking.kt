package app.json.config

import kotlinx.serialization.Serializable

/**
 * Omitted flags stay null rather than false, so absence is distinguishable.
 */
@Serializable
internal data class MaskingRulesTextMasking(
    val isEnabled: Boolean? = null,
    val app: List<String> = listOf(),
    val maskAllText: Boolean? = null,
    val maskOnly: MaskingRulesTextMaskingMaskOnly? = null,
    val maskInputFields: MaskingRulesMaskInputFields? = null,
)

/** Masking of input fields; only its on/off flag is read. */
@Serializable
internal data class MaskingRulesMaskInputFields(val enabled: Boolean? = null)
