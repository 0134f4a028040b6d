package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information relating to the ApiErrors
 * @property collectionRules list of [CollectionRule] type to obtain.
 */
@Serializable
internal data class ApiErrors(
    val collectionRules: List<CollectionRule> = listOf(),
)
