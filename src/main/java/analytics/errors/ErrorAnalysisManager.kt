/*
 * Keeps a list of error-analysis modules and, when a watched preference changes, starts or stops
 * each module's crash reporter and API error collection to match the project config and two
 * feature flags. The manager registers itself with the app component's settings store as soon as
 * it is built, so changes arrive through onPreferenceChanged. The same store backs a dialog
 * builder that is created on first request and then reused. logApiError turns a payload into a
 * one-line summary, wraps it in an ApiErrorEvent and appends it to a shared event buffer under
 * that buffer's lock.
 */
package analytics.errors

import dialog.AlertDialogBuilder

import paths.StoragePaths

import app.core.FeatureFlags

import app.logging.AnalyticsContext

import app.session2.AutoStartConfig

import app.startup.AnalyticsConfig

import app.timeseries.ApiErrorEvent

import component.AppComponent

import com.solraren.android.ErrorAnalysisModule

import drawing.events.EventBuffer

import api.Payload

import app.config.ConfigSource

import preferences.PreferenceKey2
import preferences.PreferenceListener

import java.io.File

/**
 * Exposes access to error analysis modules and their configuration settings
 */
class ErrorAnalysisManager : AnalyticsContext, PreferenceListener {
    /**
     * Starts empty, and only modules added here are visited when a preference changes.
     */
    val modules: ArrayList<ErrorAnalysisModule> = ArrayList()
    var errorHandler: AlertDialogBuilder? = null

    init {
        // Registration happens only here, so a manager built before the app component or its
        // settings store exists never receives preference callbacks.
        AppComponent.instance?.settingsStore?.registerListener(this)
    }

    override fun onPreferenceChanged(key: PreferenceKey2) {
        for (module in modules) {
            // Only the raw-configuration and tracking-enable keys lead to any work; for any other
            // key every module is skipped.
            if (key != PreferenceKey2.RAW_CONFIGURATION_AS_JSON && key != PreferenceKey2.TRACKING_ENABLE) {
                continue
            }
            val crashReporter = module.c
            val apiErrorCollector = module.d
            try {
                // A module whose f is false is left exactly as it is.
                if (!module.f) {
                    continue
                }
                // A missing AnalyticsConfig or project config makes the `== true` test false, so
                // both features count as disabled.
                val crashReporterEnabled =
                    AnalyticsConfig.instance?.projectConfig?.enabled == true &&
                        FeatureFlags.isEnabled(AppComponent.instance, "crash_reporter")
                // start runs only with a non-null e, and stop also runs only when e is non-null.
                if (crashReporterEnabled) {
                    module.e?.let { crashReporter.start(it) }
                } else if (module.e != null) {
                    crashReporter.stop()
                }
                val apiErrorEnabled =
                    AnalyticsConfig.instance?.projectConfig?.enabled == true &&
                        FeatureFlags.isEnabled(AppComponent.instance, "api_errors")
                val logger = apiErrorCollector.logger
                if (apiErrorEnabled) {
                    // Checking the current state first means the log line is written only when the
                    // state actually flips; repeated events with the same state log nothing.
                    if (!apiErrorCollector.collecting) {
                        apiErrorCollector.collecting = true
                        logger.info("Api Error collection is enabled")
                    }
                } else if (apiErrorCollector.collecting) {
                    apiErrorCollector.collecting = false
                    logger.info("Api Error collection is disabled")
                }
                apiErrorCollector.updateState()
            } catch (e: Throwable) {
                module.b.error("Exception received while start/stop Error Analysis Module from onPreferenceChanged", e)
            }
        }
    }

    fun getSettings(): ConfigSource? = AppComponent.instance?.configSource

    /**
     * A null listing gives an empty list; otherwise each name is joined to the directory, e.g.
     * directory "d" and name "a" give "d/a" on Android.
     */
    fun getModuleFiles(): List<String> = StoragePaths.fileStorage.listFiles(StoragePaths.getDirectoryPath())?.map {
        "${StoragePaths.getDirectoryPath()}${File.separator}$it"
    } ?: emptyList()

    /**
     * The builder is created once, on the first call that finds a store, and that cached instance
     * is returned from then on.
     */
    fun getDispatcher(): AlertDialogBuilder? {
        val store = AppComponent.instance?.settingsStore
        if (errorHandler == null && store != null) {
            errorHandler = AlertDialogBuilder(store)
        }
        return errorHandler
    }

    fun logApiError(error: Payload) {
        // Without an AutoStartConfig instance the error is dropped with no event recorded.
        val analyser = AutoStartConfig.instance ?: return
        val pendingLog = ApiErrorEvent(error)
        val store = analyser.eventStore
        val note = StringBuilder()
        note.append("API Error Details - ${error.httpMethod} ${error.statusCode} ${error.url}")
        ApiErrorEvent.appendSection(", Request Headers", note, error.requestHeaders, error.requestHeadersEncrypted)
        ApiErrorEvent.appendSection(", Response Headers", note, error.responseHeaders, error.responseHeadersEncrypted)
        ApiErrorEvent.appendSection(", Request Body Attributes", note, error.requestBodyAttributes, error.requestBodyAttributesEncrypted)
        ApiErrorEvent.appendSection(", Response Body Attributes", note, error.responseBodyAttributes, error.responseBodyAttributesEncrypted)
        // Bodies and query parameters are never written into the note; only the fact that they are
        // present is recorded.
        if (error.requestBody != null) note.append(", Request Body: (encrypted)")
        if (error.responseBody != null) note.append(", Response Body: (encrypted)")
        if (error.queryParameters != null) note.append(", Query Parameters (encrypted)")
        pendingLog.details.add(note.toString())
        // The cast throws if the store holds anything other than an EventBuffer, and the lock
        // keeps concurrent adds to the same buffer from interleaving.
        val buffer = store.value as EventBuffer
        synchronized(buffer) {
            buffer.events.add(pendingLog)
        }
    }
}
