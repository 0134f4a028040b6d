/*
 * Keeps the state of the salary bulletin deposit screen, starting from an empty state and loading
 * the simulation through the base class. At creation it starts loadSimulation, which feeds the
 * found bulletin and the help file state into the state through BulletinUpdater. Bulletins change
 * only by replacing one in the simulation's first employer, which both BulletinUpdater and the
 * deletion callback do through replaceBulletin.
 */
package app.depot

import androidx.lifecycle.viewModelScope
import app.simulij.usecase.DeleteRemoteDocumentUseCase
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepotBulletinsSalaireViewModel(
    findSimulation: FindSimulationUseCase,
    saveSimulation: SaveSimulationUseCase,
    val findBulletin: FindSimulationUseCase,
    val findEtatFichierAide: FindSimulationUseCase,
    private val deleteRemoteDocumentUseCase: DeleteRemoteDocumentUseCase
) : SimulationIJViewModel<DepotBulletinsSalaireUiState>(
    findSimulation,
    saveSimulation,
    DepotBulletinsSalaireUiState(null, false, null, false, EtatFichierAide(false, false))
) {

    init {
        viewModelScope.launch {loadSimulation(this@DepotBulletinsSalaireViewModel)}
    }

    override fun updateState(
        state: DepotBulletinsSalaireUiState,
        simulation: SimulationIJ?,
        succeeded: Boolean
    ): DepotBulletinsSalaireUiState {
        // Keeps the selected bulletin, binding flag and help file state, changing only the
        // simulation and the success flag.
        return state.copy(simulation = simulation, succeeded = succeeded)
    }

    fun setBulletin(bulletin: BulletinSalaire) {
        state.update { it.copy(bulletin = bulletin) }
    }

    fun replaceBulletin(current: BulletinSalaire, updated: BulletinSalaire) {
        state.update { uiState ->
            uiState.simulation?.let {
                // The simulation needs at least one employer: with none, the !! throws
                // NullPointerException inside the update.
                val employeur = it.infosEmployeurs.firstOrNull()!!
                val bulletinsSalaire = it.infosEmployeurs.firstOrNull()!!.bulletinsSalaire
                // A sorted set keeps bulletins in their natural order, so the updated one takes
                // the place its own ordering gives it, and a bulletin comparing equal to one
                // already present is kept only once.
                val newBulletinsSalaire = sortedSetOf<BulletinSalaire>()
                // minus drops every bulletin equal to current, so current must match a stored
                // bulletin by equals for the old version to go.
                val filteredBulletins = bulletinsSalaire.minus(current)
                newBulletinsSalaire.addAll(filteredBulletins.plus(updated))
                val employeurWithUpdatedBulletins = employeur.copy(
                    bulletinsSalaire
                        = newBulletinsSalaire
                )
                val listWithUpdatedBeneficiary =
                    employeurWithUpdatedBulletins.changeBeneficiary()
                val simulationWithUpdatedIJ = it.copy(infosEmployeurs = listWithUpdatedBeneficiary)
                uiState.copy(simulation = simulationWithUpdatedIJ)

            } ?: uiState
        }
    }

    /** The employers of the simulation with this one in first place, where the screen edits it. */
    private fun SimulIJEmployeur.changeBeneficiary(): List<SimulIJEmployeur> =
        listOf(this) + state.value.simulation?.infosEmployeurs.orEmpty().drop(1)
}
