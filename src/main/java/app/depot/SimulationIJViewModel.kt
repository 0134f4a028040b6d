package app.depot

import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase
import app.bridge.invoke
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for screens whose state carries a SimulationIJ; subclasses rebuild state through
 * updateState.
 */
abstract class SimulationIJViewModel<T : SimulationProvider>(
    protected val findSimulation: FindSimulationUseCase,
    protected val saveSimulation: SaveSimulationUseCase,
    state: T
) :
    MessageViewModel<T>(state) {

    init {
        // On creation, loads the stored simulation; a stored one counts as a successful simulate,
        // none resets success to false.
        viewModelScope.launch {
            val simulation = findSimulation()
            this@SimulationIJViewModel.state.value = copyState(
                    this@SimulationIJViewModel.state.value,
                    simulation,
                    simulation != null
            )
        }
    }

    fun copyState(
            state: T,
            simulation: SimulationIJ? = state.simulation,
            validSimulate: Boolean = state.succeeded
    ): T = updateState(state, simulation, validSimulate)

    override fun updateContent() {
        // Recomputes state off the main thread from the current simulation and success flag.
        viewModelScope.launch(Dispatchers.Default) { state.value = copyState(state.value) }
    }

    abstract fun updateState(
            state: T,
            simulation: SimulationIJ?,
            validSimulate: Boolean
    ): T
}
