/*
 * Every channel gets the same stateless object, whose methods forward to android.util.Log at the
 * matching level and return its result.
 */
package app.core

import android.util.Log
import log.LogBackend
import log.LogChannel

/** Builds the logger's backend: every channel writes to the Android log. */
object LogBackendFactory {
    @JvmStatic
    fun create(channel: LogChannel): LogBackend = AndroidLogBackend

    private object AndroidLogBackend : LogBackend {
        /**
         * Public messages go out at info level under the fixed tag CSLIB; the other methods use
         * the caller's tag.
         */
        override fun logPublic(msg: String): Int = Log.i("CSLIB", msg)
        override fun logErrorWithThrowable(tag: String, msg: String, t: Throwable): Int = Log.e(tag, msg, t)
        override fun logDebug(tag: String, msg: String): Int = Log.d(tag, msg)
        /**
         * Only the debug variant takes a nullable throwable.
         */
        override fun logDebugWithThrowable(tag: String, msg: String, t: Throwable?): Int = Log.d(tag, msg, t)
        override fun logWarn(tag: String, msg: String): Int = Log.w(tag, msg)
        override fun logWarnWithThrowable(tag: String, msg: String, t: Throwable): Int = Log.w(tag, msg, t)
        override fun logInfo(tag: String, msg: String): Int = Log.i(tag, msg)
        override fun logError(tag: String, msg: String): Int = Log.e(tag, msg)
    }
}
