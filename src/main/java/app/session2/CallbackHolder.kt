/*
 * Holds a replaceable global error callback that defaults to the no-op handler.
 */
package app.session2

object CallbackHolder {
    var defaultHandler: ((String, Throwable?) -> Unit)? = NoOpErrorHandler
}
