/*
 * Combines two StatisticRecord summaries into one, widening the extremes and summing the counts.
 */
package app.telemetry.model

import kotlinx.serialization.KSerializer

object StatisticMerger {
    /**
     * Merges two StatisticRecord.
     */
    fun StatisticRecord.merge(other: StatisticRecord?): StatisticRecord {
        if (other == null || other == this) {
            return this
        }
        // Averages are plain midpoints, not weighted by count: median 10 with count 1 merged with
        // median 20 with count 3 gives 15.
        return StatisticRecord(
            median = (median + other.median) / 2.0,
            min = min.coerceAtMost(other.min),
            p10 = p10.coerceAtMost(other.p10),
            count = count + other.count,
            avg = (avg + other.avg) / 2.0,
            p90 = p90.coerceAtLeast(other.p90),
            max = max.coerceAtLeast(other.max)
        )
    }

    fun serializer(): KSerializer<StatisticRecord> = StatisticRecord.serializer()
}
