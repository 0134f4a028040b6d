/*
 * Acts as a flow collector that writes each emitted value into the deposit view model's state,
 * with its type choosing which kind of value it expects. For a found bulletin it copies the file
 * fields into the bulletin held in state, replaces that bulletin in the simulation and raises the
 * flag asking for the binding to be refreshed; for a help file state it stores the value as is.
 */
package app.depot

import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.simulij.domain.model.EtatFichierAide
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// type 0 collects the found bulletin, any other type collects the help file state
class BulletinUpdater(val viewModel: DepotBulletinsSalaireViewModel, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the flow emits anything but a
                // BulletinSalaire; the same holds for EtatFichierAide below.
                val foundBulletin: BulletinSalaire = value as BulletinSalaire
                // With no bulletin set through setBulletin nothing is replaced, but the
                // invalidation flag below is still raised.
                viewModel.state.value.bulletin?.let { current ->
                    viewModel.replaceBulletin(
                        current,
                        current.copy(
                            idFichierP1SD = foundBulletin.idFichierP1SD,
                            fichierPDFEnvoye = foundBulletin.fichierPDFEnvoye,
                            format = foundBulletin.format,
                            imagesEnvoyees = foundBulletin.imagesEnvoyees,
                        )
                    )
                }
                viewModel.state.update { it.copy(shouldInvalidateBinding = true) }
            }

            else -> {
                val foundState: EtatFichierAide = value as EtatFichierAide
                viewModel.state.update { it.copy(etatFichierAide = foundState) }
            }
        }
    }
}
