/*
 * Requests a new deposit id from the server; a ResponseCallback of type 2 stores it on the view
 * model and resumes the given continuation with it, or with an empty string on failure.
 */
package app.depot

import fr.ixneria.it.simulij.data.datasource.model.SimulIJIdDepotRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJIdDepotResponse
import fr.ixneria.it.tools.ApiOperation
import kotlin.coroutines.Continuation
import network.RequestDispatcher

suspend fun obtainIdDepot(viewModel: SimulationStepsViewModel, continuation: Continuation<String?>) {
    val request = SimulIJIdDepotRequest()
    val callback = ResponseCallback(2, viewModel, continuation)
    RequestDispatcher.send(true, ApiOperation.SIMULIJ_OBTENIR_ID_DEPOT, request, callback, SimulIJIdDepotResponse::class.java)
}
