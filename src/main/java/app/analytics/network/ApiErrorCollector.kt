/*
 * Records API errors reported to the dispatcher, at most 20 per screenview. Each call first resets
 * the shared error counter when the stored screen number differs from the dispatcher's, then drops
 * the error if the cap is reached. WebView errors are transformed, filtered and logged. Native
 * errors are filtered, gated by remote settings and a feature flag, transformed, logged and also
 * queued as a hit.
 */
package app.analytics.network

import analytics.errors.ErrorAnalysisManager
import app.config.AppComponent
import app.core.FeatureFlags
import app.hits.ButtonHolder
import app.model.Payload
import app.startup.AnalyticsConfig
import app.startup.AnalyticsSession
import app.tracking.HitBuilder
import preferences.PreferenceKey2 as PreferenceKey

/**
 * Both sources share this cap, and the counter resets only when the screen number changes.
 */
private const val API_ERROR_LIMIT = 20

internal fun collectApiError(tracker: NetworkEventDispatcher, hitFactory: Payload) {
    val limiter = tracker.errorCounter
    val synchronizer = tracker.autoSync
    val dispatcher = (tracker.analytics as ErrorAnalysisManager).dispatcher

    // If screen has changed, reset counter
    if (dispatcher != null && dispatcher.settings.getInt(PreferenceKey.SCREEN_NUMBER, 0) != dispatcher.screenNumber) {
        // Syncing screenNumber afterwards makes the reset happen once per new screen: a stored 5
        // against a held 4 resets the count to 0 and sets the held number to 5.
        limiter.count = 0
        val current = (tracker.analytics as ErrorAnalysisManager).dispatcher
        if (current != null) {
            current.screenNumber = current.settings.getInt(
                PreferenceKey.SCREEN_NUMBER,
                0
            )
        }
    }

    // With the count at 20, the 21st error returns here without being logged.
    if (limiter.count >= API_ERROR_LIMIT) {
        synchronizer.info("Limit of $API_ERROR_LIMIT API errors per screenview has been reached for the current screenview. API Error collection is paused until next screenview")
        return
    }

    // Errors reported from a WebView are transformed and handed over to ErrorAnalysisManager
    if (hitFactory.source == "webview") {
        // A null transform result ends the call without logging or counting.
        val error = tracker.webviewTransform.transform(hitFactory) ?: return
        if (ApiErrorFilter.accepts(error)) {
            tracker.markErrorCaptured()
            (tracker.analytics as ErrorAnalysisManager).logApiError(error)
            limiter.count++
        }
        return
    }

    // Native errors are only collected when remote settings and the "api_errors" flag enable them
    if (hitFactory.source == "native" && ApiErrorFilter.accepts(hitFactory)) {
        val workerInfo = AnalyticsConfig.instance?.remoteSettings
        val enabled = workerInfo != null && workerInfo.enabled && FeatureFlags.isEnabled(AppComponent.ERRORS, "api_errors")

        if (enabled) {
            val error = tracker.nativeTransform.transform(hitFactory) ?: return
            tracker.markErrorCaptured()
            synchronizer.debug("API Error - ${error.code} ${error.method} ${error.url}")
            (tracker.analytics as ErrorAnalysisManager).logApiError(error)

            // Without a session the error is still logged and counted, but it is not queued as a
            // hit.
            val hitSender = AnalyticsSession.instance?.hitSender
            if (hitSender != null) {
                val hit = ButtonHolder.create(hitSender.hitConfig, 21) as HitBuilder
                hit.method = error.method
                hit.url = error.url
                hit.code = error.code
                hit.message = error.message
                hit.stack = error.stack
                hit.source = error.source
                hit.sessionId = error.sessionId
                hit.duration = error.duration
                hitSender.hitQueue.send(hit)
            }
            limiter.count++
        }
    }
}
