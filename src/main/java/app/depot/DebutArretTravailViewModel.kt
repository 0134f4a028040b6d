/*
 * Keeps the sick-leave start date on the shared simulation. Updates go through the state flow, and
 * each change produces a new DebutArretTravailUiState.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.SimulationIJ
import java.time.LocalDate
import kotlinx.coroutines.flow.update
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase

class DebutArretTravailViewModel(
    findSimulation: FindSimulationUseCase,
    saveSimulation: SaveSimulationUseCase,
    initialState: SimulationProvider
) :
    SimulationIJViewModel<SimulationProvider>(findSimulation, saveSimulation, initialState) {

    override fun updateState(
        state: SimulationProvider,
        ij: SimulationIJ?,
        succeeded: Boolean
    ): SimulationProvider =
        (state as DebutArretTravailUiState).copy(ij, succeeded)

    fun setDateArretTravail(date: LocalDate?) {
        state.update {
            // When no simulation exists yet, a new SimulationIJ is built that holds only the date.
            // The succeeded flag is carried over unchanged.
            DebutArretTravailUiState(
                (it as DebutArretTravailUiState).simulation?.copy(dateArretTravail = date)
                    ?: SimulationIJ(dateArretTravail = date),
                it.succeeded
            )
        }
    }
}
