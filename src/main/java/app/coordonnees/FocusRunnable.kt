/*
 * Moves input focus to one field of an IbanConfirmFragment, then sends "selected" and "focused"
 * accessibility events so accessibility services report the new focus. caseId 0 targets the OTP
 * view, 1 targets the Vitale 2 field, and any other value targets the Vitale 1 field.
 */
package app.coordonnees

import android.view.accessibility.AccessibilityEvent

class FocusRunnable(val owner: IbanConfirmFragment, val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                owner.otpView!!.requestFocus()
                owner.otpView!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                owner.otpView!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            1 -> {
                owner.vitale2Field!!.editText.requestFocus()
                owner.vitale2Field!!.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                owner.vitale2Field!!.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            else -> {
                // Any caseId other than 0 or 1 lands here, so a value such as 2 or -1 also focuses
                // the Vitale 1 field.
                owner.vitale1Field!!.editText.requestFocus()
                owner.vitale1Field!!.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                owner.vitale1Field!!.editText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }
}
