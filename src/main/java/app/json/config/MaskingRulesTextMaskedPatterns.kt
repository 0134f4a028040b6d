/*
 * Masking pattern; decoding fails without regex, while label and fastLookupRegex default to null.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class MaskingRulesTextMaskedPatterns(
    val label: String? = null,
    val regex: String,
    val fastLookupRegex: String? = null,
)
