/*
 * Keeps each step's edited and saved state in two enum maps and answers whether a step is complete
 * or may start. getStepState creates an empty state on first read; saving moves the state into the
 * saved map and drops the edited one.
 */
package address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import address.data.AddressData
import address.data.CountryStepData
import app.text.ResponseHandler
import fr.ixneria.it.data.DataManager
import fr.ixneria.it.entityto.pgm1.InfoAssureTO
import java.util.EnumMap

/**
 * Shared state of the address change: the state of each step being edited ([stepStates]) and of
 * each saved step.
 */
class AddressWizardViewModel(application: Application) : AndroidViewModel(application) {
    val stepStates = EnumMap<AddressStep, Any>(AddressStep::class.java)
    private val savedSteps = EnumMap<AddressStep, Any>(AddressStep::class.java)

    /** The insured person whose address changes: old address and email of the request. */
    val infoAssure: InfoAssureTO? get() = DataManager.getInfoAssure()

    /** Answer of the address change: its banner, then the screen the service names. */
    val stepRules = object : ResponseHandler() {}

    /** The state being edited, else the saved one, else an empty state for the step. */
    fun getStepState(step: AddressStep): Any =
        stepStates[step] ?: savedSteps[step] ?: when (step) {
            // Only a newly created empty state goes into stepStates, because also binds to the
            // when and not to the whole elvis chain. A saved state is returned without being
            // copied.
            AddressStep.CHOIX_PAYS_RESIDENCE -> CountryStepData()
            AddressStep.SAISIE_ADRESSE_COMPLETE -> AddressData()
        }.also { stepStates[step] = it }

    /** Saves the step; its edited state becomes the saved one. */
    fun setStepState(step: AddressStep, state: Any) = saveStep(step, state)

    fun saveStep(step: AddressStep, state: Any) {
        // The same object becomes the saved state; saving a step again replaces the earlier one.
        savedSteps[step] = state
        stepStates.remove(step)
    }

    /**
     * A step counts as complete only once it has been saved; an edit in progress does not count.
     */
    fun isStepComplete(step: AddressStep): Boolean = savedSteps.containsKey(step)

    /**
     * Always true for a step with no dependances, such as CHOIX_PAYS_RESIDENCE, because all on an
     * empty list is true.
     */
    fun areDependenciesSatisfied(step: AddressStep): Boolean = step.dependances.all { savedSteps.containsKey(it) }
}
