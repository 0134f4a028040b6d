/*
 * Assembles a telemetry event for a screen from a random non-negative id, the latency since the
 * stored screen timestamp, the event type, the Android OS, and base data drawn from the analytics
 * config.
 */
package app.text

import analytics.errors.ErrorAnalysisManager
import app.logging.AnalyticsContext
import app.startup.AnalyticsConfig
import preferences.PreferenceKey
import telemetry.EventBaseData
import telemetry.EventType
import telemetry.OsType
import telemetry.TelemetryEvent
import java.util.UUID

fun buildTelemetryEvent(libraryInterface: AnalyticsContext, eventType: EventType, screenStartTime: Long): TelemetryEvent {
    // Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative.
    val qualData = TelemetryEvent.newBuilder()
        .setId(UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE)

    // Get screen latency
    val presenter = libraryInterface as ErrorAnalysisManager
    // The cast requires libraryInterface to be an ErrorAnalysisManager. A null dispatcher gives a
    // stored time of 0.
    val deps = presenter.dispatcher
    val lastScreenTime = deps?.run { preferenceStore.getLong(PreferenceKey.SCREEN_TIMESTAMP, 0L) } ?: 0L
    // Example: a screenStartTime of 5000 with a stored 3000 gives 2000. With nothing stored, the
    // latency equals screenStartTime.
    val screenLatency = screenStartTime - lastScreenTime
    qualData.setRelativeTime(screenLatency)
        .setEventType(eventType)
        .setOs(OsType.OS_ANDROID)

    // Build base data
    val baseData = EventBaseData.newBuilder()
        .setProjectId(presenter.settings?.getConfig()?.csProjectId ?: 0)
        .setConfigVersion(AnalyticsConfig.getInstance()?.components?.config?.version ?: 0)
        .setScreenNumber(presenter.dispatcher?.run { preferenceStore.getInt(PreferenceKey.SCREEN_NUMBER, 0) } ?: 0)
        .setPlatform("native")
        .setIdentifier(AnalyticsConfig.getInstance()?.components?.identifierProvider?.getIdentifier() ?: "")
        .build()

    return qualData.setBaseData(baseData).build()
}
