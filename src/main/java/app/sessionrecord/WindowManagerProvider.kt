/*
 * A callback that, depending on mode, refreshes the recorder's masking state and returns true
 * (mode 0) or Unit (mode 1), or returns the application's WindowManager for any other mode.
 */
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
                recorder.updateMaskingState()
                true
            }
            1 -> {
                recorder.updateMaskingState()
                Unit
            }
            else -> recorder.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
    }
}
