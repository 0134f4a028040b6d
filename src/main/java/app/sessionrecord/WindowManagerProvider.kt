package app.sessionrecord

import android.content.Context
import android.view.WindowManager

internal class WindowManagerProvider(
    val recorder: NorlaVoRecorder,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                recorder.stopRecording()
                true
            }
            1 -> {
                recorder.stopRecording()
                Unit
            }
            else -> recorder.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
    }
}
