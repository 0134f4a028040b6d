/*
 * Runs deferred UI work for the declared-resources fragment. Action 0 refreshes the activity's
 * accessibility order, and any other action puts input and accessibility focus on the name field.
 */
package ressources

import android.view.View
import app.ui.BaseActivity

class ResourcesRunnable(private val fragment: RessourcesDeclareesFragment, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> (fragment.activity as? BaseActivity)?.updateAccessibilityOrder()
            else -> {
                // Moves the focus and the accessibility focus to the name field
                val viewBinding = fragment.binding ?: return
                val editText: View = viewBinding.nameField.editText
                editText.requestFocus()
                editText.sendAccessibilityEvent(4)
                editText.sendAccessibilityEvent(8)
            }
        }
    }
}
