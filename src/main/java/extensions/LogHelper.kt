/*
 * Forwards to Logger2.errorWithThrowable; @JvmStatic lets Java call it as a static method.
 */
package extensions

import log.Logger2

/** Logging helpers of the session replay. */
object LogHelper {
    @JvmStatic
    fun error(logger: Logger2, message: String, t: Throwable) {
        logger.errorWithThrowable(message, t)
    }
}
