package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information relating to the [Survey] settings
 * @property surveys List of [Survey] definitions
 */
@Serializable
internal data class VoiceOfCustomer(
    val surveys: List<Survey> = listOf(),
)
