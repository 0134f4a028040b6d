package app.json.config

import kotlinx.serialization.Serializable

/**
 * Voice of Customer Definition
 * @property id `Int` value representing the ID of a [Survey]
 * @property uuid `String` UUID of a [Survey]
 * @property displayType `String` type of a [Survey]
 * @property url `String` representing a URL endpoint for fetch operations of a [Survey]
 * @property createdEpochTime `Long` value representing the epoch time when the [Survey] was created
 * @property persistCondition `String` condition to persist a [Survey]
 * @property targetingRate `Float` value representing a percentage of users that would be
 * targeted in a [Survey]
 * @property targeting List of [SurveyTargeting] data
 */
@Serializable
internal data class Survey(
    val id: Int = 0,
    val uuid: String = "",
    val displayType: String = "",
    val url: String = "",
    val createdEpochTime: Long = 0,
    val persistCondition: String = "",
    val targetingRate: Float = 0.0f,
    val targeting: List<SurveyTargeting> = listOf(),
)
