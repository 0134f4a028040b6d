/*
 * A Runnable that optionally captures a snapshot and forwards it, along with the event batch,
 * timestamp and ended session, to the recorder's worker-thread processing. Both mode values run
 * identical steps.
 */
package app.sessionrecord

import app.config.ConfigProvider
import app.session.SessionState
import core.exception.DeferredCapture
import app.masking2.TreeNode

class SrEventProcessor(
    val snapshotSupplier: DeferredCapture?,
    val replayRecorder: Any,
    val v2: TreeNode,
    val timestamp: Long,
    val endedReplaySession: SessionState,
    val srEvents: List<Any?>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val recorder = replayRecorder as NorlaVoRecorder
                try {
                    val snapshot = snapshotSupplier
                    // With no supplier, processing proceeds with a null snapshot. With a supplier,
                    // a non-null capture is passed through. A null capture is processed with a
                    // null snapshot only for Flutter configurations; otherwise the batch is
                    // dropped without being processed.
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
                    // Any exception from capture, the config cast or processing is logged as a
                    // warning and swallowed, so run returns normally.
                    recorder.logger.warnWithThrowable("Something went wrong while processing sr events.", e)
                }
            }
            else -> {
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
                    recorder.logger.warnWithThrowable("Something went wrong while processing sr events.", e)
                }
            }
        }
    }
}
