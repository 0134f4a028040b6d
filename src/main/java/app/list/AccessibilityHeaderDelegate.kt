/*
 * Accessibility delegate that keeps the default node info a view reports, then has the helper mark
 * that node as a header.
 */
package app.list

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import app.accessibility.AccessibilityHelper

class AccessibilityHeaderDelegate : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        AccessibilityHelper.markHeader(info)
    }
}
