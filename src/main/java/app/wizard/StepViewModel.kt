/*
 * Holds wizard step states keyed by EventType, with an ordered committed map and a pending map
 * read first. getStepResult hands out copies or fresh defaults, saveStep commits a step after
 * dropping any later committed steps, and dependency checks consult only committed steps.
 */
package app.wizard

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import fr.ixneria.it.data.DataManager
import fr.ixneria.it.tools.ConfigKey

import java.util.EnumMap

import app.states.BeneficiaireState
import app.states.DepotState
import app.states.InvoiceState
import app.states.MedecinState
import steps.CheckedChangeListener

class StepViewModel(application: Application) : AndroidViewModel(application) {
    var committedSteps = EnumMap<EventType, CheckedChangeListener?>(EventType::class.java)
    var pendingSteps = EnumMap<EventType, CheckedChangeListener?>(EventType::class.java)
    var elapsed = 0.0
    /**
     * Read once at construction; a non-integer config value throws NumberFormatException.
     */
    var maxRetries = Integer.parseInt(DataManager.instance.getConfigValue(ConfigKey.fsp_nombre_tentatives_max))

    /**
     * The result is always a copy or a new default, so edits by the caller never change stored
     * state until saveStep is called.
     */
    fun getStepResult(step: EventType): CheckedChangeListener {
        val pending = pendingSteps[step]
        // copyStep returns non-null for non-null input, so the !! cannot fail here.
        if (pending != null) return copyStep(pending)!!
        val committed = committedSteps[step]
        if (committed != null) return copyStep(committed)!!
        return when (step) {
            EventType.BENEFICIAIRE -> BeneficiaireState(null)
            EventType.ACTE_EFFECTUE -> InvoiceState()
            EventType.MEDECIN -> MedecinState(null)
            EventType.DEPOT_DOC -> DepotState(null, null)
        }
    }

    fun areDependenciesMet(step: EventType): Boolean {
        // A step with an empty dependency list is always ready.
        return step.dependances.all { committedSteps.containsKey(it) }
    }

    fun isStepCompleted(step: EventType): Boolean {
        return committedSteps.containsKey(step)
    }

    /**
     * Keeps steps with an ordinal up to and including step. For example, with steps at ordinals 0
     * to 3, discarding after ordinal 1 keeps 0 and 1.
     */
    fun discardStepsAfter(step: EventType) {
        val preserved = EnumMap<EventType, CheckedChangeListener?>(EventType::class.java)
        committedSteps.forEach {
            if (it.key.ordinal <= step.ordinal) {
                preserved[it.key] = it.value
            }
        }
        committedSteps = preserved
    }

    /**
     * Earlier answers are kept, while later committed steps are cleared and must be redone.
     */
    fun saveStep(step: EventType, state: CheckedChangeListener?) {
        discardStepsAfter(step)
        committedSteps[step] = state
    }

    companion object {
        // Copies the known step states; any other value is returned as it is.
        @JvmStatic
        fun copyStep(source : CheckedChangeListener?) : CheckedChangeListener? {
            return when (source) {
                is BeneficiaireState  -> BeneficiaireState(source.beneficiaire)
                is InvoiceState -> InvoiceState().also {
                    it.amount = source.amount
                    it.minimumAmount = source.minimumAmount
                }
                is MedecinState -> MedecinState(source.medecin)
                is DepotState      -> DepotState(source.document, source.documentId)
                else                  -> source
            }
        }
    }
}
