/*
 * Turns an integer kind chosen at construction into a single function object. Each branch casts
 * value and target to the types that kind expects, so a wrong pairing throws ClassCastException.
 * Screen branches change a view or a view model and return Unit. Kinds 13 and 14 build strings,
 * and any other kind indexes a MatchGroupCollection. ClickCallback uses kind 0 for its delete
 * confirmation.
 */
package callbacks

import android.content.DialogInterface
import appointment.slots.AppointmentSlotsFragment
import com.google.android.material.button.MaterialButton
import app.rendezvous.creneau.CreneauFragment
import app.coordonnees.IbanConfirmationFragment
import app.callback.DeclarationPvdFragment
import app.rdv.detail.RendezVousListFragment
import app.ui.rendezvous.RendezVousNoticeState
import app.emailchange.ModifierEmailFragment
import app.emailchange.ModifierEmailViewModel2
import kotlinx.coroutines.flow.update

// Callback shared by several screens: [kind] selects the behaviour, [target] is the object it works on
class CheckChangeAdapter(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * The unchecked cast to ArrayList<String> in kind 19 needs this.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Confirmation of the delete dialog: it asks the view model to delete the account, then
            // closes the dialog.
            val dialog = value as DialogInterface
            // The target must be the ClickCallback fragment, whose view model must be an
            // AccountDeletionViewModel.
            val fragment = target as ClickCallback
            (fragment.requireViewModel() as AccountDeletionViewModel).updateContent()
            dialog.cancel()
            Unit
        }
        1 -> {
            // The confirm button follows the account-type radio.
            (target as IbanConfirmationFragment).confirmButton.isEnabled = value as Boolean
            Unit
        }
        5 -> {
            // The nullable cast accepts null, but the !! below then throws NullPointerException.
            val state = value as RendezVousNoticeState?
            (target as RendezVousListFragment).showState(state!!)
            Unit
        }
        8 -> {
            val position = value as Int
            val fragment = target as CreneauFragment
            // The scroll is posted to run 600 ms later on the list view rather than at once. The
            // position is passed through to scrollToSection.
            fragment.binding.expandableRecyclerView.postDelayed({ fragment.scrollToSection(position, true) }, 600L)
            Unit
        }
        9 -> {
            val enabled = value as Boolean
            // The binding is nullable, and !! throws if it is null when this runs.
            val binding = (target as DeclarationPvdFragment).binding!!
            (binding.secondary as MaterialButton).isEnabled = enabled
            Unit
        }
        10 -> {
            val position = value as Int
            val fragment = target as AppointmentSlotsFragment
            // Same as kind 8, but for the appointment slots list, through scrollToItem.
            fragment.binding.expandableRecyclerView.postDelayed({ fragment.scrollToItem(position, true) }, 600L)
            Unit
        }
        // Printing the collection itself as a placeholder prevents endless recursion when a
        // collection contains itself. A null element prints "null".
        13 -> if (value === target) "(this Collection)" else value.toString()
        14 -> {
            val entry = value as Map.Entry<*, *>
            val key = entry.key
            // For example, key "a" with value 1 gives "a=1". The map used as its own key or value
            // prints "(this Map)" instead.
            val builder = StringBuilder().append(if (key === target) "(this Map)" else key.toString()).append('=')
            val entryValue = entry.value
            builder.append(if (entryValue !== target) entryValue.toString() else "(this Map)").toString()
        }
        19 -> {
            (target as ArrayList<String>).add(value as String)
            Unit
        }
        20 -> {
            val enabled = value as Boolean
            val viewModel = (target as ModifierEmailFragment).requireViewModel() as ModifierEmailViewModel2
            // update applies the copy atomically, retrying if the state changes concurrently, and
            // only autorisationEnvoiCourriel is replaced.
            viewModel.state.update { it.copy(autorisationEnvoiCourriel = enabled) }
            Unit
        }
        else -> {
            // Every kind not listed above lands here. The result is the group at that index, or
            // null if that group took no part in the match.
            val index = value as Int
            (target as MatchGroupCollection)[index]
        }
    }
}
