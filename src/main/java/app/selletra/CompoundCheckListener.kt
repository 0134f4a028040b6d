package app.selletra

import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import app.fsp.steps.CheckboxFragment
import app.document.newborn.NewbornDocumentFragment
import com.google.android.material.chip.Chip

/**
 * [CompoundButton.OnCheckedChangeListener] shared by several screens; the [mode] selects
 * what a check change does (see companion):
 * - **MODE_DEPOT_DOC**, **MODE_NEWBORN_FRAGMENT**: let the fragment refresh its button.
 * - **MODE_CHIP**: forward the event to the [Chip]'s own listener.
 * - **MODE_CHECKBOX_FRAGMENT**: enable the fragment's button when all three checkboxes are checked.
 * - Any other value: forward the checked state to a callback.
 */
class CompoundCheckListener(
    val mode: Int,
    val field: Any,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Dispatches the check-change event according to the active [mode]:
     * - [MODE_DEPOT_DOC] / [MODE_NEWBORN_FRAGMENT]: calls the corresponding fragment's
     *   button update.
     * - [MODE_CHIP]: delegates to the wrapped [Chip]'s own
     *   [CompoundButton.OnCheckedChangeListener], if any.
     * - [MODE_CHECKBOX_FRAGMENT]: enables the fragment's button only when all three
     *   checkboxes are checked.
     * - Any other value: invokes the wrapped callback only when the button was physically
     *   pressed (ignoring programmatic state changes).
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // field must match the mode; a wrong pairing fails with ClassCastException.
        when (mode) {
            MODE_CHIP -> {
                // A Chip can be passed its own events this way; this listener only relays them to
                // the Chip's listener.
                val chip = field as Chip
                (Chip::class.java.getDeclaredField("onCheckedChangeListenerInternal").apply { isAccessible = true }
                    .get(chip) as? CompoundButton.OnCheckedChangeListener)?.onCheckedChanged(buttonView, isChecked)
            }

            MODE_CHECKBOX_FRAGMENT -> {
                // The !! throws if the event arrives after the binding is cleared.
                val binding = (field as CheckboxFragment).binding!!
                // firstChild is the button; the other three children must all be checked before it
                // is enabled.
                val isEnabled =
                    (binding.inputView as CheckBox).isChecked &&
                            (binding.scrollView as CheckBox).isChecked &&
                            (binding.container as CheckBox).isChecked

                (binding.actionButton as Button).isEnabled = isEnabled
            }

            MODE_DEPOT_DOC -> {
                val fragment = field as DepotDocumentFragment
                fragment.updateValidateButton()
            }

            MODE_NEWBORN_FRAGMENT -> {
                val fragment = field as NewbornDocumentFragment
                fragment.updateSubmitButton()
            }

            else -> {
                val callback = field as (Boolean) -> Unit
                // isPressed is true only for taps made by the user, so changes made by code
                // through setChecked do not reach the callback.
                if (buttonView.isPressed) {
                    callback.invoke(isChecked)
                }
            }
        }
    }

    /**
     * The values 0 to 3 are passed by callers; renumbering them changes the behavior of every
     * screen that uses this listener.
     */
    companion object {
        const val MODE_DEPOT_DOC: Int = 0
        const val MODE_CHIP: Int = 1
        const val MODE_NEWBORN_FRAGMENT: Int = 2
        const val MODE_CHECKBOX_FRAGMENT: Int = 3
    }
}
