/*
 * A Runnable that hands a batch of recorded events to the recorder at a session boundary. Under
 * the recorder's lock it buffers the events, syncs the time tracker, builds and submits a record
 * for the ended session, and posts a state event stamped with the timestamp. Both mode values run
 * exactly the same steps.
 */
package app.sessionrecord

import androidx.appcompat.widget.y0_2
import app.collection.LayoutHolder
import app.platform.ListUtils
import app.session.SessionState
import recording.RecordedEvent
import app.host.TelemetryHolder
import app.timeseries.SessionStateEvent

class SessionStateUpdater(
    val replayRecorder: Any,
    val timestamp: Long,
    val srEvents: List<Any?>,
    val endedReplaySession: SessionState,
    val mode: Int
) : Runnable {

    private fun updateReplayRecorder() {
        val recorder = replayRecorder as NorlaVoRecorder
        // All buffer, tracker and masking updates happen while holding the recorder lock, so they
        // cannot interleave with other code that takes that lock.
        synchronized(recorder.lock) {
            recorder.frameBuffer.record(srEvents as List<RecordedEvent>)
            // The tracker is synced before buildRecord runs, so the record is built after the time
            // update.
            recorder.timeTracker.sync(timestamp)
            val replayWindow = recorder.buildRecord(endedReplaySession)
            recorder.submitToIoThread(replayWindow)
            (recorder.timeTracker.channel as TelemetryHolder).post(ListUtils.of(SessionStateEvent(timestamp)))
            // When the configuration is enabled, pending uploads are flushed and both layout
            // holders in the masking visualizer state are cleared.
            if (recorder.configuration.isEnabled()) {
                recorder.uploadScheduler.flush()
                (recorder.maskingVisualizerModel.sourceState.slot as y0_2).m(-1)
                val state = recorder.maskingVisualizerModel.state
                (state.first as LayoutHolder).clear()
                (state.second as LayoutHolder).clear()
            }
        }
        // Set outside the lock, only after the record has been submitted and the event posted.
        recorder.frameBuffer.lastTimestamp = timestamp
    }

    override fun run() {
        when (mode) {
            0 -> updateReplayRecorder()
            else -> {
                val recorder = replayRecorder as NorlaVoRecorder
                synchronized(recorder.lock) {
                    recorder.frameBuffer.record(srEvents as List<RecordedEvent>)
                    recorder.timeTracker.sync(timestamp)
                    val replayWindow = recorder.buildRecord(endedReplaySession)
                    recorder.submitToIoThread(replayWindow)
                    (recorder.timeTracker.channel as TelemetryHolder).post(ListUtils.of(SessionStateEvent(timestamp)))
                    if (recorder.configuration.isEnabled()) {
                        recorder.uploadScheduler.flush()
                        (recorder.maskingVisualizerModel.sourceState.slot as y0_2).m(-1)
                        val state = recorder.maskingVisualizerModel.state
                        (state.first as LayoutHolder).clear()
                        (state.second as LayoutHolder).clear()
                    }
                }
                recorder.frameBuffer.lastTimestamp = timestamp
            }
        }
    }
}
