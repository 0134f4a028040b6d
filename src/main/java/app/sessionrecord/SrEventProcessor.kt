package app.sessionrecord

import app.config.ConfigProvider
import log.LogBackend
import app.session.SessionState
import core.exception.DeferredCapture
import app.tasks.Task
import app.masking2.TreeNode

class SrEventProcessor(
    val snapshotSupplier: DeferredCapture?,
    val replayRecorder: Any,
    val v2: TreeNode,
    val timestamp: Long,
    val endedReplaySession: SessionState,
    val srEvents: List<Any?>,
    val mode: Int
) : Task {
    override fun run() {
        when (mode) {
            0 -> {
                val recorder = replayRecorder as NorlaVoRecorder
                try {
                    val snapshot = snapshotSupplier
                    when {
                        snapshot != null -> {
                            val snapshotResult = snapshot.capture()
                            when {
                                snapshotResult != null -> {
                                    recorder.processOnWorkerThread(v2, timestamp, snapshotResult, endedReplaySession, srEvents)
                                }
                                (recorder.sessionRepository.provider as ConfigProvider).isFlutter() -> recorder.processOnWorkerThread(v2, timestamp, null, endedReplaySession, srEvents)
                            }
                        }
                        else -> recorder.processOnWorkerThread(v2, timestamp, null, endedReplaySession, srEvents)
                    }
                } catch (e: Exception) {
                    LogBackend.warn(recorder.logger, "Something went wrong while processing sr events.", e)
                }
            }
            else -> {
                val recorder = replayRecorder as SecondaryReplayRecorder
                try {
                    val snapshot = snapshotSupplier
                    when {
                        snapshot != null -> {
                            val snapshotResult = snapshot.capture()
                            when {
                                snapshotResult != null -> {
                                    recorder.processCapturedViews(v2, timestamp, snapshotResult, endedReplaySession, srEvents)
                                }
                                (recorder.sessionRepository.provider as ConfigProvider).isFlutter() -> recorder.processCapturedViews(v2, timestamp, null, endedReplaySession, srEvents)
                            }
                        }
                        else -> recorder.processCapturedViews(v2, timestamp, null, endedReplaySession, srEvents)
                    }
                } catch (e: Exception) {
                    LogBackend.warn(recorder.logger, "Something went wrong while processing sr events.", e)
                }
            }
        }
    }
}
