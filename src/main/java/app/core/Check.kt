/*
 * Guards that throw with the caller's message; checkNotNull hands back the reference, typed as
 * non-null, when it is non-null.
 */
package app.core

/** Preconditions with the message first, as the callers pass it. */
object Check {
    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    @JvmStatic
    fun <T> checkNotNull(message: String?, reference: T?): T = reference ?: throw NullPointerException(message)
}
