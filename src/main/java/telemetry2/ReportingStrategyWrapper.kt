/*
 * Exposes a ConditionalStrategy as a TelemetryStrategy, building a fresh condition on each call
 * and substituting StrategyDefaults.NONE when it does not report. isActive is true only when that
 * substitution did not happen.
 */
package telemetry2

import preferences.SettingsStore

class ReportingStrategyWrapper(
    private val preferencesStore: SettingsStore
) : TelemetryStrategy {

    override fun getStrategyType(): Int {
        var strategy = ConditionalStrategy(preferencesStore) as ReportCondition
        if (!strategy.shouldReport()) {
            strategy = StrategyDefaults.NONE
        }
        return strategy.getType()
    }

    override fun isActive(): Boolean {
        var strategy = ConditionalStrategy(preferencesStore) as ReportCondition
        if (!strategy.shouldReport()) {
            strategy = StrategyDefaults.NONE
        }
        return strategy != StrategyDefaults.NONE
    }
}
