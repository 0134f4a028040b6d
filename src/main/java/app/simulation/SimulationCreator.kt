/*
 * Creates a SimulationIJ with an optional name and a use-case reference, saves it through the
 * gateway, then returns it.
 */
package app.simulation

import app.context.SimulationGateway
import fr.ixneria.it.simulij.domain.model.SimulationIJ

class SimulationCreator(private val gateway: SimulationGateway) {

    suspend fun createSimulation(reference: String, nom: String?): SimulationIJ =
        SimulationIJ(nom, casUsage = reference)
            .also { gateway.save(it) }
}
