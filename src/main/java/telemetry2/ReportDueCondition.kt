/*
 * Decides whether a telemetry report is due, with kind choosing between a one-time check (0) and a
 * two-week periodic check (any other value).
 */
package telemetry2

import preferences.PreferenceKey2
import preferences.SettingsStore

class ReportDueCondition(
    private val preferencesStore: SettingsStore,
    private val kind: Int
) : ReportCondition {

    /**
     * marker is ignored.
     */
    constructor(preferencesStore: SettingsStore, kind: Int, marker: Boolean) : this(preferencesStore, kind)

    override fun shouldReport(): Boolean {
        return when (kind) {
            0 -> {
                // The report stays due until the sent flag is stored as true; an unset flag counts
                // as not sent.
                val pending = preferencesStore.getBoolean(
                    PreferenceKey2.TELEMETRY_IS_REPORT_SENT, false
                )
                !pending
            }
            else -> {
                val now = System.currentTimeMillis()
                val last = preferencesStore.getLong(
                    PreferenceKey2.TELEMETRY_LAST_REPORT_SENT_TIME_STAMP, 0L
                )
                val diff = now - last
                // This is 1,209,600,000 ms. With no stored timestamp, last is 0, so the report is
                // due.
                val twoWeeksMs = 14 * 24 * 60 * 60 * 1000L
                diff > twoWeeksMs
            }
        }
    }

    /**
     * Kind 0 reports type 1; every other kind reports type 3.
     */
    override fun getType(): Int {
        return when (kind) {
            0 -> 1
            else -> 3
        }
    }
}
