/*
 * Holds one captured HTTP exchange as an immutable value. It carries timing, method, URL and
 * status, bodies with their sizes, header and query data, and attribute data as both maps and byte
 * arrays. It also has fields for an initialization vector, an encrypted symmetric key and a public
 * key id. equals and hashCode are written by hand because the data-class versions would compare
 * ByteArray fields by reference. Both walk the same fields, so events that compare equal also hash
 * equal, and they work as set members and map keys.
 */
package app.network.event

/**
 * equals and hashCode treat null as its own value, distinct from an empty array, list or map.
 */
internal data class NetworkEvent(
  val timestampMs: Long,
  val httpMethod: String,
  val url: String,
  val statusCode: Int,
  val requestTime: Long,
  val responseTime: Long,
  val requestBody: ByteArray?,
  val requestBodySize: Int?,
  val responseBody: ByteArray?,
  val responseBodySize: Int?,
  val customRequestHeaders: ByteArray?,
  val customResponseHeaders: ByteArray?,
  val queryParameters: ByteArray?,
  val initializationVector: ByteArray?,
  val encryptedSymmetricKey: ByteArray?,
  val encryptionPublicKeyId: Long?,
  val requestHeaders: Map<String, String>?,
  val responseHeaders: Map<String, String>?,
  val source: String,
  val matchingBodyContents: List<String>?,
  val plainRequestBodyAttributes: Map<String?, List<String?>>?,
  val requestBodyAttributes: ByteArray?,
  val plainResponseBodyAttributes: Map<String, List<String>>?,
  val responseBodyAttributes: ByteArray?,
  val plainCustomRequestHeaders: Map<String, List<String>>?,
  val plainCustomResponseHeaders: Map<String, List<String>>?,
) {

  // Byte arrays are compared by content, not by reference.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A null other has a null javaClass, so it fails here, as does an object of any other type.
    if (javaClass != other?.javaClass) return false

    other as NetworkEvent

    // Scalar fields are checked first, so most unequal events are rejected before any array is
    // scanned.
    if (timestampMs != other.timestampMs) return false
    if (httpMethod != other.httpMethod) return false
    if (url != other.url) return false
    if (statusCode != other.statusCode) return false
    if (requestTime != other.requestTime) return false
    if (responseTime != other.responseTime) return false
    if (responseBodySize != other.responseBodySize) return false
    if (requestBodySize != other.requestBodySize) return false
    // Each ByteArray follows one pattern: both null are equal, exactly one null is unequal, and
    // otherwise contentEquals compares element by element, so two distinct arrays holding 1, 2, 3
    // match.
    if (requestBody != null) {
      if (other.requestBody == null) return false
      if (!requestBody.contentEquals(other.requestBody)) return false
    } else if (other.requestBody != null) return false
    if (responseBody != null) {
      if (other.responseBody == null) return false
      if (!responseBody.contentEquals(other.responseBody)) return false
    } else if (other.responseBody != null) return false
    if (customRequestHeaders != null) {
      if (other.customRequestHeaders == null) return false
      if (!customRequestHeaders.contentEquals(other.customRequestHeaders)) return false
    } else if (other.customRequestHeaders != null) return false
    if (customResponseHeaders != null) {
      if (other.customResponseHeaders == null) return false
      if (!customResponseHeaders.contentEquals(other.customResponseHeaders)) return false
    } else if (other.customResponseHeaders != null) return false
    if (queryParameters != null) {
      if (other.queryParameters == null) return false
      if (!queryParameters.contentEquals(other.queryParameters)) return false
    } else if (other.queryParameters != null) return false
    if (initializationVector != null) {
      if (other.initializationVector == null) return false
      if (!initializationVector.contentEquals(other.initializationVector)) return false
    } else if (other.initializationVector != null) return false
    if (encryptedSymmetricKey != null) {
      if (other.encryptedSymmetricKey == null) return false
      if (!encryptedSymmetricKey.contentEquals(other.encryptedSymmetricKey)) return false
    } else if (other.encryptedSymmetricKey != null) return false
    // For a Long? value, == compares by value, not by boxed identity.
    if (encryptionPublicKeyId != other.encryptionPublicKeyId) return false
    // Maps and lists compare structurally through their own equals, so two maps with the same
    // entries match whatever their implementation class.
    if (requestHeaders != other.requestHeaders) return false
    if (responseHeaders != other.responseHeaders) return false
    if (source != other.source) return false
    if (matchingBodyContents != other.matchingBodyContents) return false
    if (plainRequestBodyAttributes != other.plainRequestBodyAttributes) return false
    if (requestBodyAttributes != null) {
      if (other.requestBodyAttributes == null) return false
      if (!requestBodyAttributes.contentEquals(other.requestBodyAttributes)) return false
    } else if (other.requestBodyAttributes != null) return false
    if (plainResponseBodyAttributes != other.plainResponseBodyAttributes) return false
    if (responseBodyAttributes != null) {
      if (other.responseBodyAttributes == null) return false
      if (!responseBodyAttributes.contentEquals(other.responseBodyAttributes)) return false
    } else if (other.responseBodyAttributes != null) return false
    if (plainCustomRequestHeaders != other.plainCustomRequestHeaders) return false
    if (plainCustomResponseHeaders != other.plainCustomResponseHeaders) return false

    return true
  }

  /**
   * Folds each field in declaration order with the multiply-by-31 step, and Int overflow wraps.
   * With timestampMs 1 and httpMethod GET, the second step gives 31 * 1 + 70454 = 70485.
   */
  override fun hashCode(): Int {
    var result = timestampMs.hashCode()
    result = 31 * result + httpMethod.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + statusCode
    result = 31 * result + requestTime.hashCode()
    result = 31 * result + responseTime.hashCode()
    // contentHashCode pairs with the contentEquals checks in equals, and a null array adds 0.
    result = 31 * result + (requestBody?.contentHashCode() ?: 0)
    // A null size and a size of 0 hash the same, yet equals still tells them apart, which the hash
    // contract allows.
    result = 31 * result + (requestBodySize ?: 0)
    result = 31 * result + (responseBody?.contentHashCode() ?: 0)
    result = 31 * result + (responseBodySize ?: 0)
    result = 31 * result + (customRequestHeaders?.contentHashCode() ?: 0)
    result = 31 * result + (customResponseHeaders?.contentHashCode() ?: 0)
    result = 31 * result + (queryParameters?.contentHashCode() ?: 0)
    result = 31 * result + (initializationVector?.contentHashCode() ?: 0)
    result = 31 * result + (encryptedSymmetricKey?.contentHashCode() ?: 0)
    result = 31 * result + (encryptionPublicKeyId?.hashCode() ?: 0)
    result = 31 * result + (requestHeaders?.hashCode() ?: 0)
    result = 31 * result + (responseHeaders?.hashCode() ?: 0)
    result = 31 * result + source.hashCode()
    result = 31 * result + (matchingBodyContents?.hashCode() ?: 0)
    result = 31 * result + (plainRequestBodyAttributes?.hashCode() ?: 0)
    result = 31 * result + (requestBodyAttributes?.contentHashCode() ?: 0)
    result = 31 * result + (plainResponseBodyAttributes?.hashCode() ?: 0)
    result = 31 * result + (responseBodyAttributes?.contentHashCode() ?: 0)
    result = 31 * result + (plainCustomRequestHeaders?.hashCode() ?: 0)
    result = 31 * result + (plainCustomResponseHeaders?.hashCode() ?: 0)
    return result
  }
}
