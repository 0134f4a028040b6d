package app.depot

import fr.ixneria.it.tools.ConfigKey
import app.bridge.FindSimulationUseCase

public suspend fun EmployeurViewModel.loadEmployerData(useCase: FindSimulationUseCase) {
    // Falls back to an empty string when the parameter is unavailable.
    defaultCasUsage = findParameter.fetchParametrage(ConfigKey.simulij_informations_attendues_et_depot_de_pieces, "") as? String ?: ""
    // Subscribes to the use case's queue, mapping each simulation update through an
    // EmployerSimulationStep bound to this view model.
    val simulationUpdates = Ab.p_2(useCase.newSession(), EmployerSimulationStep(this, null, 2), 0)
    simulationUpdates.b(Ab.l_2(7, this))
}
