package app.text

/**
 * Utility methods for HTTP method names.
 */
object HttpMethodUtils {

    /**
     * Returns true if the given HTTP method may carry a request body, i.e. it is neither GET nor
     * HEAD.
     */
    fun methodHasBody(method: String) = method != "GET" && method != "HEAD"

}
