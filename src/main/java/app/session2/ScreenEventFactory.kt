/*
 * Assembles a ScreenEvent from the project configuration, the analytics session's user id, and the
 * session and screen counters read from the settings store.
 */
package app.session2

import app.session.UserIdHelper
import app.startup.AnalyticsConfig
import config.ConfigSource
import events.ScreenEvent
import preferences.PreferenceKey2
import preferences.SettingsStore

class ScreenEventFactory(
    val preferencesStore: SettingsStore,
    val configuration: ConfigSource,
) {
    fun buildScreenEvent(nowMillis: Long): ScreenEvent {
        val session = AnalyticsConfig.instance?.session
        // Missing values fall back to defaults: project id 0 without a configuration, an empty
        // user id without a session, session id 1 and screen number 0. Time since last screen is
        // nowMillis minus the stored timestamp, so stored 1000 and now 4500 give 3500; a stored 0
        // gives 0 instead of the raw clock value.
        return ScreenEvent.newBuilder()
            .setProjectId(configuration.currentProjectConfiguration()?.projectId ?: 0)
            .setUserId(session?.let { (it.tracker as UserIdHelper).getUserId() }.orEmpty())
            .setSessionId(preferencesStore.getLong(PreferenceKey2.SESSION_ID, 1L))
            .setScreenNumber(preferencesStore.getLong(PreferenceKey2.SCREEN_NUMBER, 0L))
            .setTimeSinceLastScreen(
                preferencesStore.getLong(PreferenceKey2.SCREEN_TIMESTAMP, 0L).let { lastScreenTimestamp ->
                    // No previous screen recorded yet
                    if (lastScreenTimestamp != 0L) nowMillis - lastScreenTimestamp else 0L
                },
            )
            .build()
    }
}
