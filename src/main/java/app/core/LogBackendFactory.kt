package app.core

import compat.bridge.PlatformCompat
import log.LogBackend
import log.LogChannel

/** Builds the logger's backend: every channel writes to the Android log. */
object LogBackendFactory {
    @JvmStatic
    fun create(channel: LogChannel): LogBackend = PlatformCompat(0)
}
