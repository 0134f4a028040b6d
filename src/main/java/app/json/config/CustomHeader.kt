package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information relating to the custom header inside the [CollectionRule]
 * @property headerName `String` key value header for the header
 * @property encrypted `Boolean` value representing whether the header is encrypted or not
 * @property type `String` value representing the type of header
 */
@Serializable
internal data class CustomHeader(
    val headerName: String,
    val encrypted: Boolean,
    val type: String,
)
