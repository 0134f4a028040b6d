package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information relating to the bodyAttributePath inside the [CollectionRule]
 * @property path `String` type that represent the path of data
 * @property encrypted `Boolean` value representing if the attribute path is encrypted or not
 * @property primary `Boolean` value representing whether the attribute path is a primary key or not
 * @property type `String` representing the type of the BodyAttributePath
 */
@Serializable
internal data class BodyAttributePath(
    val path: String,
    val encrypted: Boolean,
    val primary: Boolean,
    val type: String,
)
