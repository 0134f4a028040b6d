/*
 * Thin wrappers over android.util.Log. @JvmStatic lets Java call them on the object directly, and
 * @JvmOverloads lets Java callers omit error's Throwable, which then defaults to null.
 */
package logging

import android.util.Log

/** Log of the camera and recording code, tagged by the component that writes. */
object CameraLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }
}
