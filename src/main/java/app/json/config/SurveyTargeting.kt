package app.json.config

import kotlinx.serialization.Serializable

/**
 * Targeting data for a [Survey]
 * @property component `String` representing the type of component for a [Survey]
 * @property pattern `String` value representing an associated value matching a component
 * @property matchOperation `String` representing an operator for matching a given component and
 * the pattern
 */
@Serializable
internal data class SurveyTargeting(
    val component: String = "",
    val pattern: String = "",
    val matchOperation: String = "",
)
