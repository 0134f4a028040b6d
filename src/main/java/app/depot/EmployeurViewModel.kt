package app.depot

import android.content.Context
import androidx.lifecycle.viewModelScope
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import fr.ixneria.it.simulij.ui.model.toBoolean
import fr.ixneria.it.simulij.ui.model.SpinnerItemsIsParticulierKt
import fr.ixneria.it.simulij.ui.model.toSpinnerItemsMaintientSalaire
import fr.ixneria.it.simulij.ui.model.returnMaintientSalaireIndex
import java.time.LocalDate
import kotlinx.coroutines.launch

class EmployeurViewModel(
    findSimulation: FindSimulationUseCase,
    saveSimulation: SaveSimulationUseCase,
    val createOrUpdateBulletinsSalaire: CreateOrUpdateBulletinsSalaireUseCase,
    val findParameter: ParametrageLoader,
    context: Context
) : SimulationIJViewModel<LastWorkingDayUiState>(
    findSimulation,
    saveSimulation,
    initialState(context)
) {

    /**
     * Copied into each EmployerUiState built by updateState; changing it affects only states built
     * afterwards.
     */
    var defaultCasUsage: String = ""

    init {
        // Loading starts as soon as the view model exists; updates made before it finishes may be
        // overwritten.
        viewModelScope.launch {
            LoadEmployerDataCoroutine(
                this@EmployeurViewModel,
                findSimulation
            ).run()
        }
    }

    override fun LastWorkingDayUiState.updateState(
        simulation: SimulationIJ?,
        succeeded: Boolean
    ): LastWorkingDayUiState {
        // Without a simulation the use case is the empty string.
        val casUsage = simulation?.casUsage ?: ""
        // An empty or null simulation still yields one blank employer, so the screen always shows
        // at least one form.
        val employers = if (simulation != null && simulation.infosEmployeurs.isNotEmpty()) {
            simulation.infosEmployeurs.map {
                EmployerUiState(
                    name = it.nom,
                    phone = it.telephone,
                    lastWorkingDay = it.dateDernierJourTravaille,
                    minDate = this.minDate,
                    maxDate = this.maxDate,
                    defaultDateHint = this.defaultDateHint,
                    maintainedSalaryItems = it.salaireMaintenu.toSpinnerItemsMaintientSalaire(),
                    maintainedSalary = it.salaireMaintenu.returnMaintientSalaireIndex(),
                    paymentModeItems = SpinnerItemsIsParticulierKt.toSpinnerItemsIsParticulier(it.paiementCesuOuPajemploi),
                    defaultCasUsage = defaultCasUsage,
                    casUsage = casUsage
                )
            }
        }
        else {
            listOf(
                EmployerUiState(
                    minDate = this.minDate,
                    maxDate = this.maxDate,
                    defaultDateHint = this.defaultDateHint,
                    defaultCasUsage = defaultCasUsage,
                    casUsage = casUsage
                )
            )
        }
        return copy(
            simulation = simulation,
            succeeded = succeeded,
            employers = employers
        )
    }

    companion object {

        /**
         * Returns null when no last working day is set; callers then leave the simulation list
         * unchanged.
         */
        suspend fun buildEmployeur(
            viewModel: EmployeurViewModel,
            employeur: EmployerUiState
        ): SimulIJEmployeur? {
            // si il n'y a pas de date, on ne propose pas d'employeur
            val lastWorkingDay = employeur.lastWorkingDay ?: return null
            // Reads the state outside any atomic update, so it can lag behind a concurrent change.
            val employeurs = viewModel.state.value.simulation?.infosEmployeurs
            // Existing payslips are reused only when the index points to a stored employer;
            // otherwise the set starts empty.
            val bulletinsSalaire = when {
                employeurs == null -> sortedSetOf<BulletinSalaire>()
                employeur.index < 0 -> sortedSetOf()
                employeur.index > employeurs.size - 1 -> sortedSetOf()
                else -> employeurs[employeur.index].bulletinsSalaire
            }
            return SimulIJEmployeur(
                nom = employeur.name,
                telephone = employeur.phone,
                dateDernierJourTravaille = lastWorkingDay,
                salaireMaintenu = employeur.maintainedSalaryItems.toBoolean(),
                paiementCesuOuPajemploi = employeur.paymentModeItems.toBoolean(),
                bulletinsSalaire = viewModel.createOrUpdateBulletinsSalaire(
                    lastWorkingDay,
                    bulletinsSalaire
                )
            )
        }

        private fun initialState(context: Context): LastWorkingDayUiState {
            // The date picker range runs from six months before today up to today, e.g. 15 Mar to
            // 15 Sep.
            val now = LocalDate.now()
            return LastWorkingDayUiState(
                simulation = null,
                succeeded = false,
                employers = listOf(),
                minDate = now.minusMonths(6),
                maxDate = now,
                context.getString(R.string.dateMatHint)
            )
        }

    }
}
