/*
 * A Runnable that, under the recorder's lock, adds a batch of events to the frame buffer and
 * submits a record built for the ended session to the IO thread. Both modes behave the same, and
 * unlike the state updater it neither syncs time nor posts events.
 */
package app.sessionrecord

import app.session.SessionState
import recording.RecordedEvent

class SrEventFlusher(
    val replayRecorder: Any,
    val srEvents: List<Any?>,
    val endedSession: SessionState,
    val mode: Int
) : Runnable {

    private fun flushReplayRecorder() {
        val recorder = replayRecorder as NorlaVoRecorder
        synchronized(recorder.lock) {
            recorder.frameBuffer.record(srEvents as List<RecordedEvent>)
            recorder.submitToIoThread(recorder.buildRecord(endedSession))
        }
    }

    override fun run() {
        when (mode) {
            0 -> flushReplayRecorder()
            else -> {
                val recorder = replayRecorder as NorlaVoRecorder
                synchronized(recorder.lock) {
                    recorder.frameBuffer.record(srEvents as List<RecordedEvent>)
                    recorder.submitToIoThread(recorder.buildRecord(endedSession))
                }
            }
        }
    }
}
