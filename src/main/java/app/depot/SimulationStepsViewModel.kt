/*
 * Keeps the hub's list of steps for a simulation route read from the saved state arguments. At
 * creation it always launches hubInitCoroutine, and launches hubLoadCoroutine as well unless the
 * ARG_FROM_BANDEAU argument is true; refreshSteps reloads the steps later, and idDepot is filled
 * by the deposit id callback.
 */
package app.depot

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.insured.DataSourceWrapper
import app.message.base.BaseViewModel
import app.simulij.usecase.AddProfilUseCase
import app.simulation.SimulationCreator
import app.simulij.usecase.FindRemoteIdDepotUseCase
import app.simulij.usecase.FindStepsUseCase
import fr.ixneria.it.simulij.domain.model.Parcours
import kotlinx.coroutines.launch

class SimulationStepsViewModel(
    val findSteps: FindStepsUseCase,
    val createSimulation: SimulationCreator,
    val findRemoteIdDepotUseCase: FindRemoteIdDepotUseCase,
    private val findNotificationIDUseCase: DataSourceWrapper,
    private val addProfilUseCase: AddProfilUseCase,
    val state2: SavedStateHandle
) :
    BaseViewModel<SimulIJHubUiState>(SimulIJHubUiState(emptyList())) {
    /**
     * Set by ResponseCallback when a deposit id request completes: the server's id on success,
     * null on failure.
     */
    var idDepot: String? = null

    companion object {
        /**
         * Route used when no ARG_NOM_SIMULIJ_HUB argument is saved.
         */
        val defaultParcours = Parcours.INFO_ATTENDUES
    }

    init {
        viewModelScope.launch {
            hubInitCoroutine()
        }
        val fromBandeauDestination = state2.get<Boolean>("ARG_FROM_BANDEAU")
        // A missing argument counts as false, so the load runs unless the flag was explicitly
        // true.
        if (fromBandeauDestination != true) {
            viewModelScope.launch {
                hubLoadCoroutine()
            }
        }
    }

    /**
     * Back on the hub after a step: its steps again, from the simulation saved meanwhile. Before
     * the simulation is created (no steps yet) hubInitCoroutine gives the route's first list.
     */
    fun refreshSteps() {
        if (state.value.steps.isNotEmpty()) viewModelScope.launch {
            // The whole state is replaced by a new one holding only the steps found for the route.
            state.value = SimulIJHubUiState(findSteps(state2.get<Parcours>("ARG_NOM_SIMULIJ_HUB") ?: defaultParcours))
        }
    }
}
