/*
 * Chooses which report condition applies by trying, in order, the one-time condition, a
 * PendingBroadcast check and the two-week periodic condition. It then gates the winner on the
 * telemetry flag and the opt-out setting. Both interface methods rerun the whole selection, so
 * each call rereads preferences and the current time.
 */
package telemetry2

import app.broadcast.PendingBroadcast
import app.core.FeatureFlagChecks
import app.device.DeviceInfo
import app.di.AppComponent
import preferences.PreferenceKey2
import preferences.SettingsStore

class TelemetryStrategySelector(
    private val preferencesStore: SettingsStore,
    private val deviceInfo: DeviceInfo
) : TelemetryStrategy {

    override fun getStrategyType(): Int {
        return selectStrategy().getType()
    }

    override fun isActive(): Boolean {
        return selectStrategy() != StrategyDefaults.NONE
    }

    fun selectStrategy(): ReportCondition {
        var strategy = ReportDueCondition(preferencesStore, 0, false) as ReportCondition
        val pending = PendingBroadcast(15, deviceInfo, preferencesStore)
        if (!strategy.shouldReport()) {
            if (pending.shouldReport()) {
                strategy = pending
            } else {
                strategy = StrategyDefaults.NONE
            }
        }

        val periodic = ReportDueCondition(preferencesStore, 1, false)
        // Each step replaces only a choice that does not report, so the first due condition wins.
        if (!strategy.shouldReport()) {
            if (periodic.shouldReport()) {
                strategy = periodic
            } else {
                strategy = StrategyDefaults.NONE
            }
        }

        if (strategy.shouldReport()) {
            val flagOn = FeatureFlagChecks.isEnabled(AppComponent.featureFlags, "telemetry")
            // An unset opt-out preference counts as opted out, so nothing is reported until it is
            // stored as false.
            val optedOut = preferencesStore.getBoolean(PreferenceKey2.IS_OPT_OUT, true)
            if (!flagOn || optedOut) {
                strategy = StrategyDefaults.NONE
            }
        } else {
            strategy = StrategyDefaults.NONE
        }

        return strategy
    }
}
