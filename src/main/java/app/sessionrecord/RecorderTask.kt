package app.sessionrecord

import app.masking2.MaskingController

internal class RecorderTask(val recorder: NorlaVoRecorder, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0, 1, 2 -> recorder.flushPendingEvents()
            else -> {
                if (recorder.started) {
                    val maskingHolder = recorder.maskingHolder
                    if ((maskingHolder.controller as MaskingController).isEnabled()) {
                        val maskingController = maskingHolder.controller as MaskingController
                        if (!maskingController.isRecording()) {
                            maskingController.startRecording(true)
                        }
                    }
                }
            }
        }
    }
}
