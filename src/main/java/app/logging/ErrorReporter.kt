/*
 * Only parameters is nullable; the four strings are always passed.
 */
package app.logging

/** Receives the SDK's own errors: message, exception class, exception message, stack trace, extras. */
interface ErrorReporter {
    fun reportError(message: String, errorClass: String, errorMessage: String, stackTrace: String, parameters: Map<String, Any?>?)
}
