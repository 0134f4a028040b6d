/*
 * Name lists per source for full masking; each one defaults to empty when its key is missing.
 */
package app.json.config

import kotlinx.serialization.Serializable

@Serializable
internal data class MaskingRulesFullMasking(
    val app: List<String>? = listOf(),
    val sdk: List<String>? = listOf(),
    val flutterPlugin: List<String>? = listOf(),
)
