package app.depot

import fr.ixneria.it.simulij.domain.model.SimulIJEmployeur
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.flow.updateAndGet

class EmployeurUpdateCoroutine(
    private val viewModel: EmployeurViewModel,
    private val employeurInput: EmployeurUiState,
    private val index: Int
) {
    suspend fun run() {
        // On construit l'objet business (null si aucune date de dernier jour travaillé).
        val businessEmployeur: SimulIJEmployeur? = EmployeurViewModel.buildEmployeur(viewModel, employeurInput)

        // The lambda may be re-run on contention, so it must stay free of side effects;
        // buildEmployeur runs before it for that reason.
        viewModel.state.updateAndGet { old ->
            val employers = old.employeurs.toMutableList()
            // The UI list is written without a bounds check, so an index outside old.employers
            // throws here, unlike the simulation list below.
            employers[index] = employeurInput
            old.copy(
                simulation = old.simulation?.let { simu ->
                    val employeurs = simu.infosEmployeurs
                    val updatedList: List<SimulIJEmployeur> =
                        // Sans employeur construit, la liste reste inchangée
                        if (businessEmployeur == null)
                            // A null employer (no last working day) leaves the simulation list
                            // untouched while the UI entry is still replaced.
                            employeurs
                        // Index au-delà de la liste : ajout en fin
                        else if (index > employeurs.size - 1)
                            employeurs + businessEmployeur
                        else if (index < 0)
                            // A negative index prepends, so every existing employer moves down one
                            // position.
                            listOf(businessEmployeur) + employeurs
                        else
                            employeurs.mapIndexed { i, e -> if (i == index)
                                businessEmployeur
                            else
                                e
                            }
                    simu.copy(infosEmployeurs = updatedList)
                }
                // Si la simulation était null, on en crée une à partir de l'employeur (ou vide)
                    ?: SimulationIJ(
                        infosEmployeurs = businessEmployeur?.let { listOf(it) } ?: emptyList()
                    ),
                employeurs = employers
            )
        }
    }
}
