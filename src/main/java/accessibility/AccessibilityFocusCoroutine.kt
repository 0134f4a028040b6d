package accessibility

import android.widget.TextView
import kotlinx.coroutines.delay

suspend fun RdvHubFragment.accessibilityFocusCoroutine() {
    // Waits 300 ms before moving focus, so it is suspended until then and may be cancelled with
    // its scope.
    delay(300)
    // Give the text view accessibility focus, then announce it as selected
    (binding.titleText as TextView).performAccessibilityAction(64, null)
    (binding.titleText as TextView).sendAccessibilityEvent(4)
}
