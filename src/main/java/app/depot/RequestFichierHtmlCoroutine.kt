/*
 * Sends a FICHIER_HTML request through RequestDispatcher. The reply is parsed as a
 * FichierHtmlResponse and delivered to the given responseHandler.
 */
package app.depot

import app.text.ResponseHandler
import fr.ixneria.it.simulij.data.datasource.model.FichierHtmlRequest
import fr.ixneria.it.simulij.data.datasource.model.FichierHtmlResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

internal suspend fun DepotDocumentsViewModel.requestFichierHtmlCoroutine(
    fichierHtmlRequest: FichierHtmlRequest,
    responseHandler: ResponseHandler
) {
    RequestDispatcher.send(
        true,
        ApiOperation.FICHIER_HTML,
        fichierHtmlRequest,
        responseHandler,
        FichierHtmlResponse::class.java
    )
}
