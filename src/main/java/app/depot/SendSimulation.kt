/*
 * Maps a SimulationIJ to a SimulationRequest and sends it to RequestDispatcher under
 * SIMULIJ_DEPOT, expecting a SimulationResponse. A missing notification id or use case becomes an
 * empty string. Each employer's nullable booleans become false unless they are exactly true.
 */
package app.depot

import callbacks.WsResultCallback
import fr.ixneria.it.simulij.data.datasource.model.EmployerRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulationRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulationResponse
import fr.ixneria.it.simulij.domain.model.SimulationIJ
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

/**
 * The sworn statement given, the simulation goes to the fund (simulij-depot) with the deposit of
 * its pay slips; WsResultCallback kind 1 takes the answer. Without a stop date nothing is sent.
 */
internal fun SimulationViewModel.sendSimulation(simulation: SimulationIJ) {
    val request = SimulationRequest(
        simulation.idDepot,
        simulation.idNotif ?: "",
        simulation.casUsage ?: "",
        simulation.dateArretTravail ?: return,
        simulation.infosEmployeurs.map {
            EmployerRequest(it.nom, it.telephone, it.dateDernierJourTravaille, it.salaireMaintenu == true, it.paiementCesuOuPajemploi == true)
        }
    )
    // The same request object is handed to the callback as well as sent.
    RequestDispatcher.send(true, ApiOperation.SIMULIJ_DEPOT, request, WsResultCallback(1, request), SimulationResponse::class.java)
}
