package app.depot

import androidx.lifecycle.viewModelScope
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.launch
import app.insured.DataSourceWrapper
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase

class SimulationViewModel(
    findSimulation: FindSimulationUseCase,
    saveSimulation: SaveSimulationUseCase,
    val findNotificationID: DataSourceWrapper
) : SimulationIJViewModel<SimulationProvider>(
    findSimulation,
    saveSimulation,
    AttestationSurHonneurUiState(null, false, false)
) {
    /**
     * Loading starts as soon as the view model is built and is cancelled with viewModelScope.
     */
    init {
        viewModelScope.launch { initSimulationCoroutine(findSimulation) }
    }

    /**
     * The cast requires every state held here to be an AttestationSurHonneurUiState; any other
     * SimulationProvider throws ClassCastException.
     */
    override fun updateState(
        state: SimulationProvider,
        ij: SimulationIJ?,
        succeeded: Boolean
    ): SimulationProvider = (state as AttestationSurHonneurUiState).copy(ij, succeeded)

    /** The sworn statement confirmed: the simulation is saved, then sent to the fund. */
    override fun updateContent() {
        super.updateContent()
        state.value.simulation?.let { sendSimulation(it) }
    }

    /** A found simulation becomes the state's, with the member's notification id. */
    fun onSimulationFound(simulation: SimulationIJ?, notificationId: String?) {
        state.value = copyState(state.value, simulation?.copy(idNotif = notificationId), simulation != null)
    }

    /** Without a simulation the sworn statement cannot be sent. */
    fun onSimulationError(error: Throwable) {
        state.value = copyState(state.value, null, false)
    }
}
