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
    val saveSimulation: SaveSimulationUseCase,
    state: T
) :
    MessageViewModel<T>(state) {

    init {
        // On creation, loads the stored simulation; success stays false until the step is
        // validated (updateContent), so a stored simulation does not close the step at once.
        viewModelScope.launch {
            val simulation = findSimulation()
            this@SimulationIJViewModel.state.value = copyState(
                    this@SimulationIJViewModel.state.value,
                    simulation,
                    false
            )
        }
    }

    fun copyState(
            state: T,
            simulation: SimulationIJ? = state.simulation,
            validSimulate: Boolean = state.succeeded
    ): T = updateState(state, simulation, validSimulate)

    override fun updateContent() {
        // Saves the current simulation off the main thread, then marks the step validated.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.Default) {
            SimulationLoadCoroutine(this@SimulationIJViewModel as SimulationIJViewModel<SimulationProvider>).load()
        }
    }

    abstract fun updateState(
            state: T,
            simulation: SimulationIJ?,
            validSimulate: Boolean
    ): T
}
