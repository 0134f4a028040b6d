/*
 * A Runnable that either flushes the recorder's pending events (modes 0, 1 and 2) or, for any
 * other mode, reactivates Flutter screen handling.
 */
package app.sessionrecord

import app.config.ConfigProvider

internal class RecorderTask(val recorder: NorlaVoRecorder, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0, 1, 2 -> recorder.flushPendingEvents()
            else -> {
                // Activation happens only if recording has started, the config reports Flutter,
                // and the Flutter screen is not already active.
                if (recorder.started) {
                    val maskingHolder = recorder.sessionRepository
                    if ((maskingHolder.provider as ConfigProvider).isFlutter()) {
                        val maskingController = maskingHolder.provider as ConfigProvider
                        if (!maskingController.isFlutterScreenActive()) {
                            maskingController.setActive(true)
                        }
                    }
                }
            }
        }
    }
}
