/*
 * Focuses one field of the host's current binding when run: destination 0 the date field, 1 the
 * first-name field, and any other value the last-name field. The binding is read at run time, so
 * nothing happens once it is null.
 */
package app.beneficiary.form

class FocusTask(val host: BeneficiaryFormFragment, val destination: Int): Runnable {
    override fun run() {
        when (destination) {
            0 -> {
                host.binding?.dateField?.let { field ->
                    val listener = field.getEditText().onFocusChangeListener
                    field.getEditText().onFocusChangeListener = null
                    field.requestFocus()
                    field.requestFocus()
                    field.sendAccessibilityEvent(4)
                    field.sendAccessibilityEvent(8)
                    field.getEditText().onFocusChangeListener = listener
                }
            }
            1 -> {
                host.binding?.firstNameField?.let { field ->
                    val view = field.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
            else -> {
                host.binding?.lastNameField?.let { field ->
                    val view = field.getEditText()
                    view.requestFocus()
                    view.sendAccessibilityEvent(4)
                    view.sendAccessibilityEvent(8)
                }
            }
        }
    }
}
