/*
 * Forwards a message to the CrashReporter singleton by severity; WARN, ERROR and CRITICAL each map
 * to their own reporting call, and any other level is dropped.
 */
package app.core

import app.logging.AnalyticsContext
import app.logging.Severity
import reporting.CrashReporter

fun AnalyticsContext.logAtLevel(logLevel: Severity, message: String, parameters: Map<String, Any?>? = null) {
    when (logLevel) {
        Severity.WARN -> CrashReporter.instance.logWarning(message, parameters)
        Severity.ERROR -> CrashReporter.instance.logError(message, "", "", "", parameters)
        Severity.CRITICAL -> CrashReporter.instance.logCritical(message, "", parameters)
        else -> {}
    }
}
