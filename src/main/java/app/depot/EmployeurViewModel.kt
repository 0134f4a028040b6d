/*
 * Holds the UI state for the last-working-day employer step. The view model starts from a state
 * with a six-month date window and launches loadEmployerData. updateState turns a SimulationIJ
 * into one EmployeurUiState per employer, or one blank form when there are none. The companion's
 * buildEmployeur turns a form entry back into a SimulIJEmployeur and carries over that employer's
 * existing pay slips, matched by index.
 */
package app.depot

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.bridge.FindSimulationUseCase
import app.bridge.SaveSimulationUseCase
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import fr.ixneria.it.simulij.ui.model.toBoolean
import fr.ixneria.it.simulij.ui.model.SpinnerItemsIsParticulierKt
import fr.ixneria.it.simulij.ui.model.toSpinnerItemsMaintientSalaire
import fr.ixneria.it.simulij.ui.model.returnMaintientSalaireIndex
import app.simulation.SalaryBulletinLoader
import java.time.LocalDate
import parametrage.ParametrageLoader
import kotlinx.coroutines.launch

class EmployeurViewModel(
    findSimulation: FindSimulationUseCase,
    saveSimulation: SaveSimulationUseCase,
    val createOrUpdateBulletinsSalaire: SalaryBulletinLoader,
    val findParameter: ParametrageLoader,
    context: Context
) : SimulationIJViewModel<DernierJourTravailleUiState>(
    findSimulation,
    saveSimulation,
    initialState(context)
) {

    /**
     * Copied into every EmployeurUiState that updateState builds; states built earlier keep the
     * value they had then.
     */
    var defaultCasUsage: String = ""

    init {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            loadEmployerData(findSimulation)
        }
    }

    override fun updateState(
        state: DernierJourTravailleUiState,
        simulation: SimulationIJ?,
        succeeded: Boolean
    ): DernierJourTravailleUiState = with(state) {
        // Falls back to an empty casUsage when there is no simulation.
        val casUsage = simulation?.casUsage ?: ""
        val employers = if (simulation != null && simulation.infosEmployeurs.isNotEmpty()) {
            // Each form takes its position as index, so form i matches infosEmployeurs[i];
            // buildEmployeur and the update and remove coroutines look employers up by this index.
            simulation.infosEmployeurs.mapIndexed { index, it ->
                EmployeurUiState(
                    index = index,
                    nom = it.nom,
                    telephone = it.telephone,
                    dateDernierJourTravaille = it.dateDernierJourTravaille,
                    minDate = this.minDate,
                    maxDate = this.maxDate,
                    dateHint = this.defaultDateHint,
                    salaireMaintenu = it.salaireMaintenu.toSpinnerItemsMaintientSalaire(),
                    indexSalaireMaintenu = it.salaireMaintenu.returnMaintientSalaireIndex(),
                    paiementCesuOuPajemploi = SpinnerItemsIsParticulierKt.toSpinnerItemsIsParticulier(it.paiementCesuOuPajemploi),
                    parametrageCasUsagesAvecDepotDePiecesNecessaire = defaultCasUsage,
                    casUsage = casUsage
                )
            }
        }
        else {
            // With no simulation, or one with no employers, a single blank form is produced, so
            // the screen always has one employer to fill in.
            listOf(
                EmployeurUiState(
                    minDate = this.minDate,
                    maxDate = this.maxDate,
                    dateHint = this.defaultDateHint,
                    parametrageCasUsagesAvecDepotDePiecesNecessaire = defaultCasUsage,
                    casUsage = casUsage
                )
            )
        }
        // copy keeps minDate, maxDate and the date hint from the current state and replaces only
        // these three fields.
        copy(
            simulation = simulation,
            succeeded = succeeded,
            employeurs = employers
        )
    }

    companion object {

        suspend fun buildEmployeur(
            viewModel: EmployeurViewModel,
            employeur: EmployeurUiState
        ): SimulIJEmployeur? {
            // si il n'y a pas de date, on ne propose pas d'employeur
            val lastWorkingDay = employeur.dateDernierJourTravaille ?: return null
            // Reads the state value at call time, so slips come from the simulation as it stands
            // before the pending update.
            val employeurs = viewModel.state.value.simulation?.infosEmployeurs
            val bulletinsSalaire = when {
                employeurs == null -> sortedSetOf<BulletinSalaire>()
                employeur.index < 0 -> sortedSetOf()
                // An index past the end gets no prior slips: with 2 employers, index 2 gives 2 > 1
                // and an empty set, while index 1 reuses that employer's slips.
                employeur.index > employeurs.size - 1 -> sortedSetOf()
                else -> employeurs[employeur.index].bulletinsSalaire
            }
            // The slips are rebuilt by buildMonthlyBulletins from the last working day and the
            // slips found above.
            return SimulIJEmployeur(
                nom = employeur.nom,
                telephone = employeur.telephone,
                dateDernierJourTravaille = lastWorkingDay,
                salaireMaintenu = employeur.salaireMaintenu.toBoolean(),
                paiementCesuOuPajemploi = SpinnerItemsIsParticulierKt.toBoolean(employeur.paiementCesuOuPajemploi),
                bulletinsSalaire = viewModel.createOrUpdateBulletinsSalaire.buildMonthlyBulletins(
                    lastWorkingDay,
                    bulletinsSalaire
                )
            )
        }

        private fun initialState(context: Context): DernierJourTravailleUiState {
            // The date window runs from six months before today up to today; the hint string is
            // the last, positional argument.
            val now = LocalDate.now()
            return DernierJourTravailleUiState(
                simulation = null,
                succeeded = false,
                employeurs = listOf(),
                minDate = now.minusMonths(6),
                maxDate = now,
                context.getString(R.string.dateMatHint)
            )
        }

    }
}
