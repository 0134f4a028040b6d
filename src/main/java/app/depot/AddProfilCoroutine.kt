/*
 * Builds an add-profile request from the given name and value and dispatches it through
 * RequestDispatcher, with a ProfilCallback made for the add-profile response class; the response
 * is then handled by that callback, not by this function.
 */
package app.depot

import app.coordonnees.ProfilCallback
import fr.ixneria.it.simulij.data.datasource.model.SimulIJAddProfilRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJAddProfilResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

suspend fun addProfil(profilName: String, profilValue: String, viewModel: SimulationStepsViewModel) {
    val addProfilRequest = SimulIJAddProfilRequest(profilName, profilValue)
    val profilCallback = ProfilCallback(SimulIJAddProfilResponse::class.java)
    RequestDispatcher.send(true, ApiOperation.SIMULIJ_AJOUTER_PROFIL, addProfilRequest, profilCallback, SimulIJAddProfilResponse::class.java)
}
