/*
 * run does the same work whatever kind holds: it takes the field from payload and focuses it on
 * the target's screen.
 */
package app.capture

import app.camera.AppComponent
import app.eligibility.ui.SituationFragment
import fr.ixneria.it.widget.ChampSaisieNew

/**
 * Runnable posted after a delay. Kind 29: once the allowance (CAF) number error of the situation
 * screen shows, focus moves to that field so accessibility services read it (as BoundFocusTask
 * does on the member form); nothing runs once the fragment's view is destroyed.
 */
class DelayedAction(private val kind: Int, private val target: Any?, private val payload: Any?) : Runnable {
    override fun run() {
        // target must be a SituationFragment, and payload an AppComponent whose quinary is a
        // ChampSaisieNew, or these casts throw ClassCastException.
        val fragment = target as SituationFragment
        if (fragment.binding != null) {
            val view = ((payload as AppComponent).quinary as ChampSaisieNew).editText
            // Focus goes first so that the events below come from the focused field.
            view.requestFocus()
            // Events 4 and 8 are view-selected and view-focused.
            view.sendAccessibilityEvent(4)
            view.sendAccessibilityEvent(8)
        }
    }
}
