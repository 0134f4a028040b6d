package callbacks

import android.content.DialogInterface
import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.widget.AppCompatButton
import adresse.AdresseAutocompleteAdapter
import appointment.slots.AppointmentSlotsFragment
import appointment.ScrollToSlotRunnable
import com.google.android.material.button.MaterialButton
import app.rendezvous.creneau.CreneauFragment
import creneau.ScrollToPositionRunnable
import eligibility2.CloneableItem
import eligibility2.CssEligibilityFragment
import app.capture.DispatchRunnable
import form.ValidationFormFragment
import fr.ixneria.it.activity.BarcodeScannerActivity
import fr.ixneria.it.entityto.MNPRNotificationFormateTO
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.widget.expandableRecyclerView.ExpandableRecyclerView
import app.coordonnees.IbanConfirmationFragment
import kotlinx.coroutines.flow.update
import app.fennovik.BeneficiaryChoiceFragment
import app.fennovik.FennoVikFragment
import app.enummap.Navigator
import parsing.CsvRecord
import providers.DefaultSupplier
import app.callback.DeclarationPvdFragment
import app.rdv.detail.RendezVousListFragment
import app.ui.rendezvous.RendezVousNoticeState
import settings.SettingsFragment
import settings.SettingsUiState
import settings.SettingsViewModel
import simulation.criteria.SimulationCriterion
import app.simulation.LongDateFilterSet
import app.simulation.ShortDateFilterSet
import tasks.CompletionListener

// Callback shared by several screens: [kind] selects the behaviour, [target] is the object it works on
class CheckChangeAdapter(val kind: Int, val target: Any?) : (Any?) -> Any? {

    /**
     * Kind 22 calls target as a function with no arguments.
     */
    constructor() : this(22, DefaultSupplier)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            // Confirmation of the delete dialog: it notifies the fragment, asks the view model to
            // delete the account, then closes the dialog.
            val dialog = value as DialogInterface
            val fragment = target as ClickCallback
            fragment.onDialogConfirmed()
            (fragment.viewModel as AccountDeletionViewModel).updateContent()
            dialog.cancel()
            Unit
        }
        1 -> {
            val fragment = target as IbanConfirmationFragment
            fragment.validateButton.isEnabled = fragment.ibanField.isValid
            // Posted to the field's queue, so it runs after the current UI pass.
            fragment.ibanField.post(DispatchRunnable(7, fragment))
            Unit
        }
        2 -> {
            val checked = value as Boolean
            val fragment = target as FennoVikFragment
            val viewModel = fragment.viewModel
            viewModel.allSelected = checked
            // Checking delegates to selectAll; unchecking clears every mutuelle in every group.
            // The list is refreshed before the buttons are recomputed.
            if (checked) {
                viewModel.selectAll()
            } else {
                for (group in viewModel.groups) {
                    for (mutuelle in group.mutuelles) {
                        mutuelle.selected = false
                    }
                }
            }
            fragment.refreshList()
            fragment.updateButtons()
            Unit
        }
        3 -> {
            val notification = value as MNPRNotificationFormateTO
            val fragment = target as BeneficiaryChoiceFragment
            // Returns a Boolean, true when the nature matches any one of the fragment's four
            // natures.
            notification.nature == fragment.firstNature
                || notification.nature == fragment.secondNature
                || notification.nature == fragment.thirdNature
                || notification.nature == fragment.fourthNature
        }
        4 -> {
            val feature = value as Feature
            (target as AdresseAutocompleteAdapter).listener.onFeatureSelected(feature)
            Unit
        }
        5 -> {
            val state = value as RendezVousNoticeState?
            (target as RendezVousListFragment).render(state!!)
            Unit
        }
        6 -> {
            val simulation = value as SimulationIJ
            val filterSet = target as LongDateFilterSet
            // Kinds 6 and 7 return the filter label when the salary-slip criterion holds, and an
            // empty string otherwise.
            if (filterSet.ruleEvaluator.evaluate(SimulationCriterion.DEPOT_BULLETINS_SALAIRE, simulation) as Boolean) filterSet.label else ""
        }
        7 -> {
            val simulation = value as SimulationIJ
            val filterSet = target as ShortDateFilterSet
            if (filterSet.ruleEvaluator.evaluate(SimulationCriterion.DEPOT_BULLETINS_SALAIRE, simulation) as Boolean) filterSet.label else ""
        }
        8 -> {
            val position = value as Int
            val fragment = target as CreneauFragment
            val binding = fragment.requireBinding()
            (binding.f as ExpandableRecyclerView).postDelayed(ScrollToPositionRunnable(fragment, position, 0), 600L)
            Unit
        }
        9 -> {
            val enabled = value as Boolean
            // Throws if the view binding has already been released.
            val binding = (target as DeclarationPvdFragment)._binding!!
            (binding.submitButton as MaterialButton).isEnabled = enabled
            Unit
        }
        10 -> {
            val position = value as Int
            val fragment = target as AppointmentSlotsFragment
            val binding = fragment.requireBinding()
            (binding.f as ExpandableRecyclerView).postDelayed(ScrollToSlotRunnable(fragment, position, 0), 600L)
            Unit
        }
        11 -> {
            val enabled = value as Boolean
            val binding = (target as ValidationFormFragment)._binding!!
            (binding.validateButton as MaterialButton).isEnabled = enabled
            Unit
        }
        12 -> {
            val enabled = value as Boolean
            val binding = (target as CssEligibilityFragment)._binding!!
            (binding.submitButton as MaterialButton).isEnabled = enabled
            Unit
        }
        // Kind 13 prints "(this Collection)" for the collection itself, so a collection that
        // contains itself does not recurse forever.
        13 -> if (value === target) "(this Collection)" else value.toString()
        14 -> {
            val entry = value as Map.Entry<*, *>
            val key = entry.key
            // Kind 14 applies the same self-reference rule to both the key and the value of a map
            // entry.
            val builder = StringBuilder().append(if (key === target) "(this Map)" else key.toString()).append('=')
            val entryValue = entry.value
            builder.append(if (entryValue !== target) entryValue.toString() else "(this Map)").toString()
        }
        15 -> {
            val item = value as CloneableItem
            // The comparison is case-sensitive.
            item.code.equals((target as CloneableItem).code, false)
        }
        16 -> {
            val line = value as String
            // Fields are split on every comma with no quoting. For example, "12, a , b" adds
            // CsvRecord(12, "a", "b"). Lines with fewer than 3 fields or a non-integer first field
            // are skipped, and extra fields are ignored.
            val columns = line.split(",").map { it.trim() }
            if (columns.size >= 3) {
                val id = columns[0].toIntOrNull()
                if (id != null) {
                    (target as MutableList<CsvRecord>).add(CsvRecord(id, columns[1], columns[2]))
                }
            }
            Unit
        }
        17 -> {
            (target as CompletionListener).onComplete?.invoke()
            Unit
        }
        18 -> {
            val sender = value as IntentSender?
            val launcher = (target as Navigator).intentSenderLauncher as ActivityResultLauncher<IntentSenderRequest>
            // A null sender throws.
            launcher.launch(IntentSenderRequest.Builder(sender!!).build())
            Unit
        }
        19 -> {
            (target as ArrayList<String>).add(value as String)
            Unit
        }
        20 -> {
            val enabled = value as Boolean
            val viewModel = (target as SettingsFragment).viewModel as SettingsViewModel
            // update retries the lambda if the state changes concurrently, so the lambda must have
            // no side effects.
            viewModel.mutableUiState.update { (it as SettingsUiState).copy(optionEnabled = enabled) }
            Unit
        }
        21 -> {
            val torchState = value as Int?
            val activity = target as BarcodeScannerActivity
            // Only state 1 selects the first text and icon. Any other value, including null,
            // selects the other pair.
            if (torchState == 1) {
                (activity.binding.torchButton as AppCompatButton).setText(2131954197)
                (activity.binding.torchButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(2131231079, 0, 0, 0)
            } else {
                (activity.binding.torchButton as AppCompatButton).setText(2131954198)
                (activity.binding.torchButton as AppCompatButton).setCompoundDrawablesWithIntrinsicBounds(2131231080, 0, 0, 0)
            }
            Unit
        }
        22 -> (target as () -> Any?).invoke()
        else -> {
            // Any other kind reads the match group at the index, which may be null.
            val index = value as Int
            (target as MatchGroupCollection)[index]
        }
    }
}
