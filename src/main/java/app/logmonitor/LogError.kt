/*
 * Serializable error report that the caller fills with the level, stack trace, details, payload
 * and session info, and that fills its own context fields at construction. The context comes from
 * the current project config, the AppComponent singleton's device and app info, the OS API level
 * and the clock. Only init writes these fields, because their setters are private.
 */
package app.logmonitor

import android.os.Build
import core.AppComponent
import kotlinx.serialization.Serializable

@Serializable
internal class LogError(
    val level: LogLevel? = null,
    val stacktrace: String = "",
    val details: ReportDetails? = null,
    val payload: LogPayload? = null,
    val sessionInfo: SessionInfo? = null,
) {
    var projectId: Int? = null
        private set
    var sessionId: String = ""
        private set
    var sdkVersion: String = ""
        private set
    var timestamp: Long? = null
        private set
    var deviceName: String = ""
        private set
    val platform: String = "android"
    var appVersion: String = ""
        private set
    var osVersion: String = ""
        private set
    var appName: String = ""
        private set
    var sdkBuild: String = ""
        private set
    var bundleId: String = ""
        private set
    var appBuild: String = ""
        private set

    init {
        // This stays null when there is no component, no config source or no current config.
        projectId = AppComponent.instance?.configSource?.currentConfig()?.projectId
        // When there is no component instance, the session, app and device strings keep their
        // empty defaults.
        AppComponent.instance?.run {
            sessionId = deviceInfo.appInfo.sessionId()
            val appInfo = deviceInfo.appInfo
            bundleId = appInfo.bundleId()
            appBuild = appInfo.appBuild().toString()
            appName = appInfo.appName()

            sdkVersion = "4.43.8"
            sdkBuild = 1044308.toString()

            // Manufacturer and model are joined with one space, for example "Acme X1".
            deviceName = "${deviceInfo.manufacturer()} ${deviceInfo.model()}"
            appVersion = deviceInfo.appVersion()
            osVersion = Build.VERSION.SDK_INT.toString()
        }
        // This is set outside the run block, so a timestamp is present even when there is no
        // component instance.
        timestamp = System.currentTimeMillis()
    }
}
