package app.json.config

import kotlinx.serialization.Serializable

/**
 * Information relating to a collection rule inside the [ApiErrors]
 * @property url `String` value representing a URI used for API Errors
 * @property statusCode `Int` value representing the status code of a HTTP response header
 * @property bodyContent `String` value representing the body content of a HTTP response
 * @property collectQueryParams `Boolean` value representing whether the fetcher obtains
 * query parameters or not
 * @property collectRequestBody `Boolean` value representing whether the fetcher obtains
 * request body or not
 * @property collectResponseBody `Boolean` value representing whether the fetcher obtains
 * response body or not
 * @property bodyAttributePaths list of [BodyAttributePath] type to obtain.
 * @property customHeaders list of [CustomHeader] type to obtain.
 */
@Serializable
internal data class CollectionRule(
    val url: String? = null,
    val statusCode: Int? = null,
    val bodyContent: String? = null,
    val collectQueryParams: Boolean = false,
    val collectRequestBody: Boolean = false,
    val collectResponseBody: Boolean = false,
    val bodyAttributePaths: List<BodyAttributePath> = listOf(),
    val customHeaders: List<CustomHeader> = listOf(),
)
