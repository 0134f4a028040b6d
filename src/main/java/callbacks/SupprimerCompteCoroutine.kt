/*
 * Starts the account-deletion request. It first sets isLoading, then sends the request with the
 * view model's responseCallback. Any throwable raised while sending clears isLoading and stores
 * the exception's message as error.
 */
package callbacks

import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteRequest
import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import network.RequestDispatcher

class SupprimerCompteCoroutine(private val viewModel: AccountDeletionViewModel) {

    suspend fun run(scope: CoroutineScope) {
        try {
            viewModel.state.update { state -> state.copy(isLoading = true) }
            val request = SupprimerCompteRequest()
            // isLoading is not reset here after a successful send, because the reply goes to
            // responseCallback.
            RequestDispatcher.send(
                true,
                ApiOperation.SUPPRIMER_COMPTE,
                request,
                viewModel.responseCallback,
                SupprimerCompteResponse::class.java
            )
        } catch (e: Throwable) {
            // The message can be null, which leaves error null with loading off.
            viewModel.state.update { state -> state.copy(isLoading = false, error = e.message) }
        }
    }
}
