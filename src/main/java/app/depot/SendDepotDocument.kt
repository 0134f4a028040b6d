/*
 * Sends a document-deposit request through RequestDispatcher as the SIMULIJ_DEPOT_DOCUMENT
 * operation. The caller's handler receives the reply, which is read as a
 * SimulIJDepotDocumentResponse.
 */
package app.depot

import app.text.ResponseHandler
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDepotDocumentResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

internal fun DepotDocumentsViewModel.sendDepotDocument(
    simulijDepotDocumentRequest: SimulIJDepotDocumentRequest,
    handler: ResponseHandler
) {
    RequestDispatcher.send(
        true,
        ApiOperation.SIMULIJ_DEPOT_DOCUMENT,
        simulijDepotDocumentRequest,
        handler,
        SimulIJDepotDocumentResponse::class.java)
}
