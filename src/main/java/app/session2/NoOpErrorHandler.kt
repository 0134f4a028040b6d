/*
 * Error callback that takes an id and an optional throwable, and ignores both.
 */
package app.session2

object NoOpErrorHandler : (String, Throwable?) -> Unit {
    override fun invoke(id: String, error: Throwable?) {
        // no-op
    }
}
