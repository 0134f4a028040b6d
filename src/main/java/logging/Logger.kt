/*
 * The companion's static helpers pass straight through to android.util.Log. debug, warn and error
 * take the caller's tag, while log always writes at info level under one fixed tag.
 */
package logging

import android.util.Log

/**
 * A named logger; the companion writes tagged messages to the Android log.
 */
class Logger(val tag: String) {
    companion object {
        private const val TAG = "Logger"

        /** Logs [message], with the [feature] details when there are any. */
        @JvmStatic
        @JvmOverloads
        fun log(message: String, feature: Map<String, String>? = null) {
            // A null or empty map logs the message alone. Otherwise the map's toString is appended
            // after a space, giving for example "Saved {screen=home}".
            Log.i(TAG, if (feature.isNullOrEmpty()) message else "$message $feature")
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }

        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
