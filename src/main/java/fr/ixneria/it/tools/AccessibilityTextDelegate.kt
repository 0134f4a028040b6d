/*
 * Builds a node's accessibility info according to the mode: mode 0 sets the node text, mode 1 adds
 * a click action labelled with the text, and any other mode, including the default 2, adds a
 * clear-selection action with that label.
 */
package fr.ixneria.it.tools

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class AccessibilityTextDelegate(
    private val text: String = "",
    private val mode: Int = 2
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        when (this.mode) {
            0 -> {
                // Every branch calls super first, so the default node fields are filled in before
                // the text or action is added.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setText(this.text)
            }

            1 -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK, this.text))
            }

            else -> {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, this.text))
            }
        }
    }
}
