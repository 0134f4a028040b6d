/*
 * Keeps the first FSP hub's step data while the view model lives: getStep hands screens a state to
 * edit, updateStep saves it and trims later steps, and the two checks read the saved map.
 */
package app.steps

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.states.BeneficiaireState
import app.states.DepotState
import app.states.InvoiceState
import app.states.MedecinState
import app.wizard.StepViewModel
import java.util.EnumMap
import steps.CheckedChangeListener

/**
 * Step data of the first FSP hub, kept as app.wizard.StepViewModel keeps the second one: saved
 * steps in repository, edited ones in states, and the act's maximum amount.
 */
class MedecinViewModel(application: Application) : AndroidViewModel(application) {
    var repository = EnumMap<MedecinType, CheckedChangeListener?>(MedecinType::class.java)
    var states = EnumMap<MedecinType, CheckedChangeListener?>(MedecinType::class.java)
    var montantMaxActe = 0.0

    val context: Context
        get() = getApplication()

    /** A copy of the edited state, else of the saved one, else a fresh state for the step. */
    fun getStep(step: MedecinType): CheckedChangeListener {
        // An edited state wins over the saved one; a step saved with a null state falls through to
        // a fresh state.
        val state = states[step] ?: repository[step]
        // !! throws if copyStep returns null.
        if (state != null) return StepViewModel.copyStep(state)!!
        return when (step) {
            MedecinType.BENEFICIAIRE -> BeneficiaireState()
            MedecinType.MEDECIN -> MedecinState()
            MedecinType.ACTE_EFFECTUE -> InvoiceState()
            MedecinType.DEPOT_DOC -> DepotState()
        }
    }

    /** Saving a step drops the later ones, so they never outlive a change to an earlier answer. */
    fun updateStep(step: MedecinType, state: CheckedChangeListener?) {
        val kept = EnumMap<MedecinType, CheckedChangeListener?>(MedecinType::class.java)
        // Rebuilt rather than trimmed in place; steps whose ordinal is at most the saved one's
        // survive. Example: with BENEFICIAIRE, MEDECIN and ACTE_EFFECTUE saved, saving MEDECIN
        // drops ACTE_EFFECTUE.
        repository.forEach { if (it.key.ordinal <= step.ordinal) kept[it.key] = it.value }
        repository = kept
        // Stored even when null, so isCurrent and isCompleted, which use containsKey, still count
        // the step as saved.
        repository[step] = state
    }

    /** The step may be opened: every step it depends on is saved. */
    fun isCompleted(step: MedecinType): Boolean = step.dependances.all { repository.containsKey(it) }

    /** The step is saved. */
    fun isCurrent(step: MedecinType): Boolean = repository.containsKey(step)
}
