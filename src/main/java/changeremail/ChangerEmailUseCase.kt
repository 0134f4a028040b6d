/*
 * Stateless wrapper that routes an email change request through RequestDispatcher under the
 * MODIFIER_MAIL operation; since it holds no state, one instance can serve any number of calls.
 */
package changeremail

import app.text.ResponseHandler
import fr.ixneria.it.profil.changementEmail.data.datasource.model.ModifierEmailRequest
import fr.ixneria.it.profil.changementEmail.data.datasource.model.ModifierEmailResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

/**
 * Envoie la nouvelle adresse e-mail au web service ; la réponse (ModifierEmailResponse) est remise
 * au callback.
 */
class ChangerEmailUseCase {

    fun changerEmail(request: ModifierEmailRequest, callback: ResponseHandler) {
        RequestDispatcher.send(true, ApiOperation.MODIFIER_MAIL, request, callback, ModifierEmailResponse::class.java)
    }
}
