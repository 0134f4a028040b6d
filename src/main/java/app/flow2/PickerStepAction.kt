/*
 * Acts as one flow collector for many unrelated screens. The tag picks how each emitted value is
 * cast and applied, and holder is the object it acts on; the type holder must have also depends on
 * the tag. Several branches update a view model's state with a compare-and-set loop: they re-read
 * the current value and rebuild the copy until the swap succeeds, so an update made in between is
 * retried rather than lost. Other branches send the value to a channel, an events flow, a callback
 * or a data binding. Tag 0 is the kind CollectWrapperLambda uses to push upstream values into a
 * producer channel.
 */
package app.flow2

import android.app.Activity
import app.message.base.BindingViewModelFragment
import app.message.base.CoreUiState
import app.message.base.Expandable
import app.message.base.MessagePresenter
import app.message.base.ViewModelHostFragment
import app.binder.BindingListener
import app.binding.EmployerListBinding
import app.depot.DepotBulletinsSalaireUiState
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.PieceJointeFragment
import app.depot.DernierJourTravailleUiState
import app.depot.EmployeurViewModel
import app.depot.SimulIJHubUiState
import app.dialogs.StepItem
import app.depot.SimulationStepsViewModel
import app.depot.SimulationIJViewModel
import app.depot.SimulationProvider
import app.dialog.UiCallback
import app.flowimpl.NULL_MARKER
import app.host.TelemetryHolder
import ui.binding.BindingMapper
import app.messages.MessageViewModel
import app.messages.Product
import app.scroll.ScrollWatcherManager
import fr.ixneria.it.message.domain.model.Message
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Any tag outside 0 to 11 goes to the final branch, where holder must be a TelemetryHolder. A
 * holder of the wrong type for its tag throws a ClassCastException on the first emit, not at
 * construction.
 */
class PickerStepAction(
    val tag: Int,
    val holder: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (tag) {
            // null cannot travel through the channel, so it is sent as a marker
            0 -> (holder as ProducerScope<Any>).channel.send(value ?: NULL_MARKER)
            1 -> {
                // Bindings are cleared once the state reports its call succeeded (isSelectable).
                if ((value as Expandable).isSelectable)
                    (holder as ViewModelHostFragment).clearBindings()
            }
            2 -> {
                val error = (value as CoreUiState).error
                // A state with no error is ignored, so handleError sees only non-null errors.
                if (error != null) {
                    (holder as BindingViewModelFragment).handleError(error)
                }
            }
            3 -> {
                val message = (value as Product).message
                // Only a non-null message opens a dialog. Tag 10 is the branch that wraps each
                // Message in a Product for this.
                if (message != null) {
                    (holder as MessagePresenter).showMessageDialog(message)
                }
            }
            4 -> {
                // The JSON object is handed to the callback unchanged.
                val json = value as JSONObject
                (holder as UiCallback).invoke(json)
            }
            5 -> {
                val simulation = value as SimulationIJ
                val vm = holder as SimulationIJViewModel<SimulationProvider>
                val state = vm.state
                // Each pass reads the state and builds a copy carrying the new simulation with
                // false for the last argument. If another update changed the state first,
                // compareAndSet fails and the copy is rebuilt from the newer value.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        vm.copyState(current, simulation, false)
                    )
                )
            }
            6 -> {
                // The branch acts only when the state asks for invalidation, and it resets the
                // flag to false afterwards so the same state does not trigger a second rebind.
                if ((value as DepotBulletinsSalaireUiState).shouldInvalidateBinding) {
                    val parent = holder as PieceJointeFragment
                    val binding = parent.requireBinding() as EmployerListBinding
                    // mDirtyFlags is written under the binding's own lock. requestRebind then runs
                    // outside that lock.
                    synchronized(binding) {
                        binding.mDirtyFlags = 8L
                    }
                    binding.requestRebind()
                    // This view model is reached through the fragment rather than through holder,
                    // and its flag is cleared only after the rebind has been requested.
                    val state = (parent.requireViewModel() as DepotBulletinsSalaireViewModel).state
                    do {
                        val current = state.value
                    } while (!state.compareAndSet(
                            current,
                            current.copy(shouldInvalidateBinding = false)
                        )
                    )
                }
            }
            7 -> {
                val simulation = value as SimulationIJ
                // This is the same retry loop as tag 5, applied to EmployeurViewModel.
                val vm = holder as EmployeurViewModel
                val state = vm.state
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        vm.copyState(current, simulation, false)
                    )
                )
            }
            8 -> {
                val aide = value as EtatFichierAide
                val state = (holder as DepotBulletinsSalaireViewModel).state
                do {
                    // Only etatFichierAide changes. Every other field comes from whichever state
                    // value the successful compareAndSet saw.
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(etatFichierAide = aide)))
            }
            9 -> {
                // The list must hold StepItem elements. The generic cast is not checked at
                // runtime, so a wrong element type only surfaces when an item is read.
                val list = value as List<*>
                val defaultParcours = SimulationStepsViewModel.defaultParcours
                (holder as SimulationStepsViewModel).state.emit(SimulIJHubUiState(list as List<StepItem>))
            }
            10 -> {
                // Each message becomes a new Product on the view model's events flow.
                val message = value as Message
                (holder as MessageViewModel).events.emit(Product(message))
            }
            11 -> {
                val manager = holder as ScrollWatcherManager
                val activityRef = manager.activityRef
                // Nothing happens if the manager has no reference or the reference yields null.
                // Otherwise every emission logs and rescans the activity's scrollers.
                if (activityRef != null) {
                    val activity = activityRef.get() as Activity?
                    if (activity != null) {
                        ScrollWatcherManager.log.debug("preDrawFlow")
                        manager.scanScrollers(activity)
                    }
                }
            }
            // Kind 12 (the SDK overlay dialog driven by its state flow) is left out: only the
            // SDK task kind 9, which nothing starts, collected with it.
            else -> {
                val wt = holder as TelemetryHolder
                val listener = wt.primary as BindingListener
                val binding = listener.get() as BindingMapper?
                // The bound view is gone, so the listener is dropped
                if (binding == null) {
                    listener.unregister()
                }
                if (binding != null) {
                    val primary = wt.primary as BindingListener
                    val id = primary.id
                    val extra = primary.extra
                    // A rebind is requested only if rebinding is not suppressed and onFieldChange,
                    // given the listener's id, 0 and extra, returns true.
                    if (!binding.rebindSuppressed && binding.onFieldChange(id, 0, extra)) {
                        binding.requestRebind()
                    }
                }
            }
        }
    }
}
