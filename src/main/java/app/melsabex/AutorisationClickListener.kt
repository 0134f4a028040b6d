/*
 * Reads the switch at tap time and writes the value through the state flow's update, which
 * recomputes the copy if another writer changed the state meanwhile.
 */
package app.melsabex

import android.view.View
import fr.ixneria.it.widget.SwitchButton
import kotlinx.coroutines.flow.update

/**
 * A tap on one of the four consent switches (0 e-mail, 1 landline, 2 mobile voice, 3 SMS) puts
 * its new value in the view model's state and marks the authorisations as changed.
 */
class AutorisationClickListener(
    private val fragment: AutorisationContactFragment?,
    private val switch: SwitchButton,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing once the fragment is gone or when it holds a view model of another type.
        val viewModel = fragment?.viewModel as? AutorisationContactViewModel ?: return
        val checked = switch.isItemSelected
        viewModel.state.update {
            // Any index outside 0 to 2 falls to else and sets the SMS choice.
            when (index) {
                0 -> it.copy(autorisationEmail = checked, isAutorisationsChanged = true)
                1 -> it.copy(autorisationFixe = checked, isAutorisationsChanged = true)
                2 -> it.copy(autorisationsPortable = checked, isAutorisationsChanged = true)
                else -> it.copy(autorisationSms = checked, isAutorisationsChanged = true)
            }
        }
    }
}
