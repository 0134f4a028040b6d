package app.depot

import androidx.lifecycle.viewModelScope
import app.flow2.ParcoursStepsTransform
import app.flow2.PickerStepAction
import fr.ixneria.it.simulij.domain.model.Parcours
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Creates the simulation for the current use case, first waiting for the deposit id when the
 * route expects documents, then follows the hub route kept in the saved state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun SimulationStepsViewModel.hubInitCoroutine() {
    // On the document route, this suspends until ObtainIdDepotCoroutine resumes it. Otherwise it
    // is null.
    val casUsage: String? = state2.get<Parcours>("ARG_NOM_SIMULIJ_HUB").let {
        if (it ==Parcours.INFO_ATTENDUES_DEPOTPIECES) suspendCoroutine { continuation ->
            viewModelScope.launch { obtainIdDepot(this@hubInitCoroutine, continuation) }
        } else null
    }
    // If the use case argument is missing, "6" is used.
    val idCasUsage = state2.get<String>("ARG_CAS_D_USAGE") ?: "6"
    createSimulation.createSimulation(idCasUsage, casUsage)
    // transformLatest drops work on a route when a newer route arrives.
    state2.getStateFlow("ARG_NOM_SIMULIJ_HUB", SimulationStepsViewModel.defaultParcours)
        .transformLatest(ParcoursStepsTransform(this@hubInitCoroutine))
        .collect(PickerStepAction(9, this@hubInitCoroutine))
}
