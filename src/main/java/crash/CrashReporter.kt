/*
 * ErrorReporter whose reports all become single error-level log entries.
 */
package crash

import android.util.Log
import app.logging.ErrorReporter

/** The SDK's error reporter: the app sends no SDK reports, so errors go to the device log. */
object CrashReporter : ErrorReporter {
    override fun reportError(message: String, errorClass: String, errorMessage: String, stackTrace: String, parameters: Map<String, Any?>?) {
        // Null parameters print as nothing, so message Upload, class IOException and text timeout
        // give "Upload: IOException timeout ", with the stack trace on the next line.
        Log.e("CSLIB|CrashReporter", "$message: $errorClass $errorMessage ${parameters ?: ""}\n$stackTrace")
    }
}
