@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

/**
 * Failed results, in the Kotlin runtime's own form.
 */
object FailureUtils {
    /**
     * Wraps the given [exception] in a failed [Result].
     */
    @JvmStatic
    public fun <T> failure(exception: Throwable): Result<T> = Result.failure(exception)

    @JvmStatic
    fun <T> createFailure(exception: Throwable): Result<T> = Result.failure(exception)

    /**
     * Throws the wrapped exception if this value is a failure.
     */
    @JvmStatic
    fun throwIfFailure(value: Any?) {
        // Non-failure values, including null, pass through without any effect.
        if (value is Result.Failure) throw value.exception
    }
}
