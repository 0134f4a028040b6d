package app.timeseries

import app.events.RecordedEvent
import app.proto.TimeSeriesData
import app.proto.TimeSeriesProto

/**
 * Accumulates timestamps and x/y positions in three mutable lists and, in build, adds each list's
 * contents in insertion order to a TimeSeriesData wrapped in a TimeSeriesProto, without checking
 * that the three lists have equal lengths.
 */
class TimeSeriesProtoBuilder : RecordedEvent() {

    val timestamps = ArrayList<Long>()
    val xPositions = ArrayList<Double>()
    val yPositions = ArrayList<Double>()

    override fun build(): TimeSeriesProto = TimeSeriesProto.newBuilder()
        .setData(
            TimeSeriesData.newBuilder()
                .addAllUnixTimestampsMs(timestamps)
                .addAllXPositions(xPositions)
                .addAllYPositions(yPositions)
                .build())
        .build()
}
