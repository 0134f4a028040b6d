/*
 * Moves focus to one field of a FormScreenBinding when posted as a Runnable: destination 0 targets
 * secondListField, 1 allowanceNumberField, 2 nirField and any other value firstListField. Each
 * branch acts only while host.binding is non-null, so a task that runs after the host drops its
 * binding does nothing; otherwise it focuses the field's edit text and sends two accessibility
 * events.
 */
package app.beneficiary.form

import app.binding.FormScreenBinding

class BoundFocusTask(
    val host: BeneficiaryFormFragment,
    val binding: FormScreenBinding,
    val destination: Int
) : Runnable {
    override fun run() {
        when (destination) {
            0 -> {
                if (host.binding != null) {
                    // The check reads host.binding, but the view that gets focus comes from the
                    // binding captured at construction.
                    val view = binding.secondListField.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
            1 -> {
                if (host.binding != null) {
                    val view = binding.allowanceNumberField.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
            2 -> {
                if (host.binding != null) {
                    val view = binding.nirField.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
            else -> {
                if (host.binding != null) {
                    val view = binding.firstListField.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
        }
    }
}
