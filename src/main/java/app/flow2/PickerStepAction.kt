package app.flow2

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.activity.ActivityHolder
import app.message.base.BindingViewModelFragment
import app.message.base.CoreUiState
import app.message.base.Expandable
import app.message.base.MessagePresenter
import app.message.base.ViewModelHostFragment
import app.binder.BindingListener
import app.binding.EmployerListBinding
import app.capture.PostedTask
import app.capturestate.Closing
import app.capturestate.Empty
import app.capturestate.FailureState
import app.capturestate.Idle
import app.capturestate.Loading
import app.capturestate.NetworkError
import app.capturestate.Retry
import app.capturestate.ServerError
import app.capturestate.Success
import app.capturestate.TimeoutError
import app.depot.DepotBulletinsSalaireUiState
import app.depot.DepotBulletinsSalaireViewModel
import app.depot.PieceJointeFragment
import app.depot.DernierJourTravailleUiState
import app.depot.EmployeurViewModel
import app.depot.DocumentListViewState
import app.depot.SimulationStepsViewModel
import app.depot.SimulationIJViewModel
import app.depot.SimulationProvider
import app.nav.host.DialogButton
import app.nav.host.DialogState
import app.nav.host.DismissableDialog
import app.nav.host.SwitchedThunk
import app.nav.host.Text
import app.dialog.EmptyIcon
import app.dialog.IconRes
import app.dialog.TextRes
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
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import overlay.OverlayStopAction
import serialization.LazyValueSupplier

/**
 * Tag selects the reaction to each value. holder and value must be the types that tag casts them
 * to, or the first emit throws a ClassCastException.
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
                // Bindings are cleared only when the state reports expanded.
                if ((value as Expandable).isSelectable)
                    (holder as ViewModelHostFragment).clearBindings()
            }
            2 -> {
                val error = (value as CoreUiState).error
                // An event without an error is ignored.
                if (error != null) {
                    (holder as BindingViewModelFragment).handleError(error)
                }
            }
            3 -> {
                val message = (value as Product).message
                // A product without a message shows no dialog.
                if (message != null) {
                    (holder as MessagePresenter).showMessageDialog(message)
                }
            }
            4 -> {
                val json = value as JSONObject
                (holder as UiCallback).invoke(json)
            }
            5 -> {
                val simulation = value as SimulationIJ
                val vm = holder as SimulationIJViewModel<SimulationProvider>
                val state = vm.state
                // Compare-and-set loop. If another writer changed the state between the read and
                // the update, it retries with the fresh value, so neither update is lost.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        vm.copyState(current, simulation, false)
                    )
                )
            }
            6 -> {
                if ((value as DepotBulletinsSalaireUiState).shouldInvalidateBinding) {
                    val parent = holder as PieceJointeFragment
                    val binding = parent.requireBinding() as EmployerListBinding
                    // The dirty flags are written while holding the binding's monitor, before the
                    // rebind is requested.
                    synchronized(binding) {
                        binding.mDirtyFlags = 8L
                    }
                    binding.requestRebind()
                    // The flag is reset so the same filled state does not request another rebind.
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
                val vm = holder as EmployeurViewModel
                val state = vm.state
                // Same retry loop, with the result cast back to EmployeurUiState.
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
                // Same retry loop, and only etatFichierAide changes.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(etatFichierAide = aide)))
            }
            // Each loaded list is sent on as a ParcoursLoaded event.
            9 -> {
                val list = value as List<*>
                val defaultParcours = SimulationStepsViewModel.defaultParcours
                (holder as SimulationStepsViewModel).state.emit(DocumentListViewState(list as List<Any>))
            }
            10 -> {
                val message = value as Message
                (holder as MessageViewModel).events.emit(Product(message))
            }
            11 -> {
                val manager = holder as ScrollWatcherManager
                val activityRef = manager.activityRef
                // Scanning happens only when both the reference and the activity it holds are
                // present. Otherwise the value is ignored.
                if (activityRef != null) {
                    val activity = activityRef.get() as Activity?
                    if (activity != null) {
                        ScrollWatcherManager.log.debug("preDrawFlow")
                        manager.scanScrollers(activity)
                    }
                }
            }
            12 -> {
                val mapper = holder as BindingMapper
                val current = (mapper.state as StateFlow<*>).value
                // Each state maps to one dialog update, and Loading leaves the dialog unchanged.
                // Closing zooms to its own level with true, and Idle zooms to 100 with false.
                // Nothing is shown when the dialog or its callback is null.
                when (current) {
                    is Loading -> {}
                    is FailureState -> {
                        val dialog = mapper.dialog
                        if (dialog != null) {
                            val callback = dialog.callback as UiCallback?
                            if (callback != null) {
                                val reason = current.reason
                                // Network, server and timeout failures each get their own title,
                                // and any other reason uses the remaining one.
                                val title = TextRes(
                                    when (reason) {
                                        is NetworkError -> 2131952330
                                        is ServerError -> 2131952329
                                        is TimeoutError -> 2131952328
                                        else -> 2131952326
                                    }
                                )
                                val subtitle = TextRes(2131952317)
                                val rightButton = DialogButton(2131952325, SwitchedThunk(22, dialog))
                                val icon = IconRes(2131231034)
                                callback.invoke(
                                    DialogState(
                                        titleText = title,
                                        summaryText = subtitle,
                                        progressType = icon,
                                        primaryButton = rightButton,
                                    )
                                )
                            }
                        }
                    }
                    is Success -> {
                        val dialog = mapper.dialog
                        if (dialog != null) {
                            // Without a live activity the string cannot be resolved, so the dialog
                            // shows no subtitle.
                            val context: Context? = (dialog.activityHolder as ActivityHolder).activityRef.get() as Activity?
                            val text = if (context != null) {
                                val screenName = current.screenName
                                val string = context.getString(2131952324, screenName)
                                // The bold span covers the last screenName.length characters. For
                                // example, a 30-character string with a 6-character name bolds
                                // indices 24 to 30. This holds only if the formatted text ends
                                // with the name.
                                val spannableString = SpannableString(string)
                                // The screen name at the end of the message is shown in bold
                                spannableString.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    string.length - screenName.length,
                                    string.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                Text(spannableString)
                            } else {
                                null
                            }
                            val callback = dialog.callback as UiCallback?
                            if (callback != null) {
                                callback.invoke(
                                    DialogState(
                                        titleText = TextRes(2131952334),
                                        summaryText = text,
                                        progressType = IconRes(2131231035),
                                    )
                                )
                            }
                            val dismissable = dialog.dismissable as DismissableDialog?
                            if (dismissable != null) {
                                // The success dialog is dismissed 1500 ms after it is shown, but
                                // only if its view still exists at that point.
                                val view = dismissable.view
                                if (view != null) {
                                    view.postDelayed(PostedTask(2, dismissable), 1500L)
                                }
                            }
                        }
                    }
                    is Empty -> {
                        val dialog = mapper.dialog
                        if (dialog != null) {
                            val callback = dialog.callback as UiCallback?
                            if (callback != null) {
                                callback.invoke(
                                    DialogState(
                                        titleText = TextRes(2131952336),
                                        summaryText = TextRes(2131952335),
                                        progressType = EmptyIcon,
                                    )
                                )
                            }
                        }
                    }
                    is Retry -> {
                        val zoom = mapper.zoom
                        // A retry without a zoom shows no dialog at all.
                        if (zoom != null) {
                            val dialog = mapper.dialog
                            if (dialog != null) {
                                // Both actions wrap the same zoom and differ only by index. The
                                // right button runs index 0, and the left one chains the dialog
                                // with index 1.
                                val firstAction = OverlayStopAction(zoom, 0)
                                val secondAction = OverlayStopAction(zoom, 1)
                                val callback = dialog.callback as UiCallback?
                                if (callback != null) {
                                    callback.invoke(
                                        DialogState(
                                            titleText = TextRes(2131952318),
                                            summaryText = TextRes(2131952317),
                                            secondaryButton = DialogButton(
                                                2131952319,
                                                LazyValueSupplier(9, dialog, secondAction),
                                            ),
                                            primaryButton = DialogButton(
                                                2131952316,
                                                SwitchedThunk(23, firstAction),
                                            ),
                                        )
                                    )
                                }
                            }
                        }
                    }
                    is Closing -> mapper.zoomOperations(current.level, true)
                    is Idle -> mapper.zoomOperations(100, false)
                }
            }
            else -> {
                // The listener's primary is read as a BindingListener holding the binding, if it
                // is still present.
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
                    // A rebind is requested only when rebinding is not suppressed and
                    // onFieldChange reports that the field changed.
                    if (!binding.rebindSuppressed && binding.onFieldChange(id, 0, extra)) {
                        binding.requestRebind()
                    }
                }
            }
        }
    }
}
