/*
 * Accessibility node helpers for input fields; the single helper clears the node's showing-hint
 * flag.
 */
package accessibility

import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import androidx.annotation.RequiresApi

/** Accessibility node helpers for the input fields' delegates (API 26+ calls). */
object AccessibilityUtils {

    /** The node's text is the value the user typed (not a hint), which is then read out. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun markRequired(info: AccessibilityNodeInfo) {
        // Needs API 26, so callers must check the platform version before calling it.
        info.isShowingHintText = false
    }
}
