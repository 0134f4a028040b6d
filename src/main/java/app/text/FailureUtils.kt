package app.text

import runtime.Failure

/**
 * Wraps the given [exception] in a [Failure] marker.
 */
public fun failure(exception: Throwable): Failure = Failure(exception)

/**
 * Throws the wrapped exception if this value is a [Failure].
 */
fun Any?.throwIfFailure() {
    // Non-Failure values, including null, pass through without any effect.
    if (this is Failure) throw this.exception
}
