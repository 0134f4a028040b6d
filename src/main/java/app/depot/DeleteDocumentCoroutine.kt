/*
 * Asks the server to delete the files of a deposited bulletin; a ResponseCallback of type 0 then
 * clears the bulletin's file fields in the view model's state.
 */
package app.depot

import fr.ixneria.it.simulij.data.datasource.model.SimulIJDeleteDocumentRequest
import fr.ixneria.it.simulij.data.datasource.model.SimulIJDeleteDocumentResponse
import fr.ixneria.it.simulij.domain.model.BulletinSalaire
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

suspend fun deleteDocument(bulletin: BulletinSalaire, viewModel: DepotBulletinsSalaireViewModel) {
    val fileIds = bulletin.idFichierP1SD
    // A bulletin without file ids has nothing on the server, so no request is sent and the state
    // stays as it was.
    if (fileIds != null) {
        val deleteDocumentRequest = SimulIJDeleteDocumentRequest(fileIds)
        val responseCallback = ResponseCallback(0, viewModel, bulletin)
        RequestDispatcher.send(true, ApiOperation.SIMULIJ_SUPPRIMER_DOCUMENT, deleteDocumentRequest, responseCallback, SimulIJDeleteDocumentResponse::class.java)
    }
}
