/*
 * A Runnable that asks for accessibility focus on one of a carte Vitale view's two input fields,
 * chosen by kind.
 */
package accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import fr.ixneria.it.profil.composantCommun.SaisieCarteVitaleGeneriqueView

/**
 * Posted once a carte Vitale field is flagged in error: moves the accessibility focus to the field
 * (kind 0: the Vitale 2 field, otherwise the Vitale 1 field) so that its error is read.
 */
class DelayedErrorRunnable(val view: SaisieCarteVitaleGeneriqueView, val kind: Int) : Runnable {
    override fun run() {
        // Only kind 0 picks vitale2View; any other value, such as 1 or 7, picks vitale1View.
        val field = (if (kind == 0) view.binding.vitale2View else view.binding.vitale1View) as View
        // The result of the focus action is not checked.
        field.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
