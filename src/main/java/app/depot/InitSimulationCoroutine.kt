/*
 * Starts a simulation session. It first reads the notification id from the DataManager behind
 * findNotificationID, which may be null. It then passes each simulation that newSession emits,
 * together with that id, to onSimulationFound. A failure in the flow goes to onSimulationError
 * instead.
 */
package app.depot

import fr.ixneria.it.data.DataManager
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import app.bridge.FindSimulationUseCase

internal suspend fun SimulationViewModel.initSimulationCoroutine(
    findSimulation: FindSimulationUseCase
) {
    val dataManager = findNotificationID.source.reference.get() as DataManager?
    val notificationId = flowOf(dataManager?.session?.notificationId).first()
    findSimulation.newSession()
        .catch { onSimulationError(it) }
        .collect { simulation -> onSimulationFound(simulation as SimulationIJ?, notificationId) }
}
