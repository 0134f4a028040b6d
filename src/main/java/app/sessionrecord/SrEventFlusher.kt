package app.sessionrecord

import app.session.SessionState
import app.tasks.Task

class SrEventFlusher(
    val replayRecorder: Any,
    val srEvents: List<Any>,
    val endedSession: SessionState,
    val mode: Int
) : Task {

    private fun flushReplayRecorder() {
        val recorder = replayRecorder as NorlaVoRecorder
        synchronized(recorder.periodicFlushLock) {
            recorder.eventWriter.write(srEvents)
            recorder.addWindow(recorder.buildRecord(endedSession))
        }
    }

    override fun run() {
        when (mode) {
            0 -> flushReplayRecorder()
            else -> {
                val recorder = replayRecorder as SecondaryReplayRecorder
                synchronized(recorder.periodicFlushLock) {
                    recorder.eventWriter.write(srEvents)
                    recorder.addWindow(recorder.buildRecord(endedSession))
                }
            }
        }
    }
}
