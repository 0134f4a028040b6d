/*
 * Sends a new password to the password-change web service; execute returns nothing, and the
 * outcome reaches only the callback, with ModifierMdpResponse as the reply class.
 */
package app.passwordchange.otp

import app.text.ResponseHandler
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.ModifierMdpRequest
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.ModifierMdpResponse
import fr.ixneria.it.tools.ApiOperation
import network.RequestDispatcher

/**
 * Envoie le nouveau mot de passe au web service ; la réponse (ModifierMdpResponse) est remise au
 * callback.
 */
class ModifierMotDePasseUseCase {

    fun execute(request: ModifierMdpRequest, callback: ResponseHandler) {
        RequestDispatcher.send(true, ApiOperation.MDP_NOUVEAU_MDP, request, callback, ModifierMdpResponse::class.java)
    }
}
