/*
 * Called as a function through invoke, it hands the request and callback to RequestDispatcher
 * under the FICHIER_HTML operation, with FichierAideResponse as the class the reply is read into.
 */
package fichieraide

import app.text.ResponseHandler
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

/**
 * Demande au web service le fichier d'aide HTML du type donné ; la réponse (FichierAideResponse)
 * est remise au callback.
 */
class FindRemoteFichierAideUseCase {

    internal operator fun invoke(request: FichierAideRequest, callback: ResponseHandler) {
        RequestDispatcher.send(true, ApiOperation.FICHIER_HTML, request, callback, FichierAideResponse::class.java)
    }
}
