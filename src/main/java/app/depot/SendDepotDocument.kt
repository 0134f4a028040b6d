package app.depot

import app.text.ResponseHandler
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.tools.ApiOperation

internal fun PickerState.sendDepotDocument(
    simulijDepotDocumentRequest: SimulIJDepotDocumentRequest,
    handler: ResponseHandler<SimulIJDepotDocumentResponse>
) {
    // Response is delivered to handler and decoded as SimulIJDepotDocumentResponse.
    depotRepository.dataSource.api.sendRequest(
        true,
        ApiOperation.SIMULIJ_DEPOT_DOCUMENT,
        simulijDepotDocumentRequest,
        handler,
        SimulIJDepotDocumentResponse::class.java)
}
