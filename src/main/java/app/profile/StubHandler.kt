package app.profile

import android.util.Log
import app.gesture.TapPayload
import log.LogBackend

/**
 * One class serves several roles with fixed answers, chosen by mode: the analytics SDK's quiet log
 * backend and an empty tap payload. The roles that were copies of library code (camera control,
 * image pools and loaders, card shadows, profile-installer diagnostics, reference cleaners) are
 * left to the libraries themselves.
 */
class StubHandler(@JvmField val mode: Int) : TapPayload, LogBackend {

    override fun logDebug(tag: String, msg: String): Int = 0
    override fun logErrorWithThrowable(tag: String, msg: String, tr: Throwable): Int = 0
    override fun logWarnWithThrowable(tag: String, msg: String, tr: Throwable): Int = 0
    override fun logDebugWithThrowable(tag: String, msg: String, tr: Throwable?): Int = 0

    /**
     * This is the one log method that reaches logcat; the other log methods drop the message and
     * return 0.
     */
    override fun logPublic(msg: String): Int = Log.i("CSLIB", msg)

    override fun logError(tag: String, msg: String): Int = 0

    override fun logWarn(tag: String, msg: String): Int = 0

    override fun logInfo(tag: String, msg: String): Int = 0
}
