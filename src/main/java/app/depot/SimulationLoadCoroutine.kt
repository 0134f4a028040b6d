/*
 * Saves the view model's current simulation, then marks its state as validly simulated.
 */
package app.depot

import app.bridge.invoke
import kotlinx.coroutines.flow.update

/** Enregistre la simulation courante puis met à jour l'état du [viewModel]. */
class SimulationLoadCoroutine(
    private val viewModel: SimulationIJViewModel<SimulationProvider>,
) {

    /**
     * Without a simulation, or when saving throws, the state is left unchanged. Any failure of the
     * update itself is ignored.
     */
    suspend fun load() {
        try {
            val simulation = viewModel.state.value.simulation ?: return
            viewModel.saveSimulation(simulation)
        } catch (_: Throwable) {
            return
        }
        try {
            viewModel.state.update { viewModel.copyState(it, validSimulate = true) }
        } catch (_: Throwable) {
        }
    }
}
