/*
 * Function object that takes one argument and, depending on kind, performs a follow-up action for
 * one of several screens, using presenter as the screen and element as extra data. The actions
 * are: release a coroutine mutex for a waiter's owner, record a chosen appointment slot and update
 * the confirm button, delete a payslip in the background and close its dialog, post a resource
 * switch update, scroll to a date section, or remove a runnable from a handler. Each branch casts
 * presenter, element and arg to fixed types, so the constructing code must pair kind with matching
 * objects. Any other kind, such as 4, 5 or 6, falls to the final handler branch. Suppressing the
 * visibility checks lets the file use internal kotlinx.coroutines types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import ressources.OtherResourcesFragment
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.PieceJointeFragment
import app.depot.deleteDocument
import app.expandable.ExpandableAdapter
import app.rendezvous.creneau.CreneauFragment
import app.ui.rdv.CreneauListAdapter
import appointment.slots.AppointmentSlotsFragment
import demandes.ressources.RessourcesFragment
import demandes.ressources.ResourcesRunnable
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.widget.CustomRadioButtonComponent
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.MutexImpl

/**
 * A single callback type for several screens; kind selects the branch, and presenter, element and
 * the invoke arg must be the types that branch casts.
 */
class ResultCallback(val kind: Int, val presenter: Any, val element: Any) : (Any?) -> Unit {
    /** For the callbacks that need only their screen (kind 8 with a CreneauFragment). */
    constructor(kind: Int, presenter: Any) : this(kind, presenter, Unit)

    override fun invoke(arg: Any?) {
        val owner = presenter
        val argument = element
        when (kind) {
            0 -> {
                // Kind 0: element is a waiter on the MutexImpl, and the owner it recorded is
                // passed to unlock, so the lock is released for that owner.
                val lockOwner = (argument as MutexImpl.CancellableContinuationWithOwner).owner
                (owner as MutexImpl).unlock(lockOwner)
            }
            1 -> {
                // Kind 1: arg is the newly chosen slot, or null when nothing is chosen, and
                // element maps dates to slot groups.
                val result = arg as CreneauP1RVTO?
                val view = owner as CreneauFragment
                val selectedCreneau = view.tmpStepData.creneau
                if (selectedCreneau != null) {
                    val date = selectedCreneau.getDate()
                    if (date != null) {
                        // The previous slot's date position among the map keys is used as the
                        // group index, so the key order must match the adapter's group order. For
                        // keys [d1, d2, d3] and a previous date d2, index 1 clears the second
                        // group's list.
                        val index = (argument as Map<*, *>).keys.indexOf(date)
                        val adapter = view.binding.expandableRecyclerView.getAdapter() as? ExpandableAdapter
                        if (adapter != null) {
                            (adapter.groups[index].adapter as CreneauListAdapter).deselectAll()
                        }
                    }
                }
                // The new choice is stored only after the old group is cleared, and a null result
                // disables the confirm button.
                view.tmpStepData.creneau = result

                val binding = view.binding
                binding.btnValiderLeCreneauRdv.setEnabled(view.tmpStepData.creneau != null)
            }
            2 -> {
                val dialog = arg as DialogInterface
                val fragment = owner as PieceJointeFragment
                // The delete runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                val viewModel = fragment.viewModel as DepotBulletinsSalaireViewModel
                val bulletin = argument as BulletinSalaire
                viewModel.viewModelScope.launch {
                    deleteDocument(bulletin, viewModel)
                }
                // The dialog is cancelled as soon as the delete is launched, without waiting for
                // it to finish.
                dialog.cancel()
            }
            3 -> {
                // Kind 3 follows the same steps as kind 1 for AppointmentSlotsFragment, but keeps
                // the choice in selectedSlot instead of in step data.
                val result = arg as CreneauP1RVTO?
                val view = owner as AppointmentSlotsFragment
                val selectedCreneau = view.selectedSlot
                if (selectedCreneau != null) {
                    val date = selectedCreneau.getDate()
                    if (date != null) {
                        val index = (argument as Map<*, *>).keys.indexOf(date)
                        val adapter = view.binding.expandableRecyclerView.getAdapter() as? ExpandableAdapter
                        if (adapter != null) {
                            (adapter.groups[index].adapter as CreneauListAdapter).deselectAll()
                        }
                    }
                }
                view.selectedSlot = result

                val binding = view.binding
                binding.btnValiderLeCreneauRdv.setEnabled(view.selectedSlot != null)
            }
            7 -> {
                // Kind 7: arg is the switch state, and the work is posted to the component, so
                // ResourcesRunnable mode 0 runs on the UI thread after the current event.
                val success = arg as Boolean
                val ressourcesFragment = argument as RessourcesFragment
                val ceazComponent = owner as CustomRadioButtonComponent

                ceazComponent.post(ResourcesRunnable(0, ressourcesFragment, ceazComponent, success))
            }
            8 -> {
                // Kind 8 serves two screens: with a CreneauFragment, arg is a section position;
                // otherwise it runs kind 7's steps with mode 1 and an OtherResourcesFragment.
                if (owner is CreneauFragment) {
                    // A date section was opened: scroll to it once it has laid out.
                    val position = arg as Int
                    owner.binding.expandableRecyclerView.postDelayed({ owner.scrollToSection(position, true) }, 600L)
                    // Returning here keeps an Int arg from reaching the Boolean cast below.
                    return
                }
                val success = arg as Boolean
                val otherFragment = argument as OtherResourcesFragment
                val ceazComponent = owner as CustomRadioButtonComponent

                ceazComponent.post(ResourcesRunnable(1, otherFragment, ceazComponent, success))
            }
            else -> {
                (owner as HandlerContext).handler.removeCallbacks(argument as Runnable)
            }
        }
    }
}
