/*
 * Builds the telemetry strategy from the holder's store: kind 0 gets a TelemetryStrategySelector
 * that also uses deviceInfo, and any other kind gets a ReportingStrategyWrapper.
 */
package telemetry2

import app.device.DeviceInfo
import app.ui.ButtonHolder
import preferences.SettingsStore

class StrategyFactory(
    private val holder: ButtonHolder,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        if (kind == 0) {
            return TelemetryStrategySelector(
                holder.preferencesStore as SettingsStore,
                holder.deviceInfo as DeviceInfo
            )
        }
        return ReportingStrategyWrapper(holder.preferencesStore as SettingsStore)
    }
}
