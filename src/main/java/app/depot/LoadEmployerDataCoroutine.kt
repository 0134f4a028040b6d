package app.depot

import fr.ixneria.it.simulij.domain.model.SimulationIJ
import fr.ixneria.it.tools.ConfigKey
import app.bridge.FindSimulationUseCase

public suspend fun EmployeurViewModel.loadEmployerData(useCase: FindSimulationUseCase) {
    // Falls back to an empty string when the parameter is unavailable.
    defaultCasUsage = findParameter.fetchParametrage(ConfigKey.simulij_informations_attendues_et_depot_de_pieces, "") as? String ?: ""
    // Subscribes to the use case's queue; each simulation update rebuilds this view model's state,
    // not yet validated (as PickerStepAction kind 7 does).
    useCase.newSession().collect { simulation ->
        state.value = copyState(state.value, simulation as SimulationIJ?, false)
    }
}
