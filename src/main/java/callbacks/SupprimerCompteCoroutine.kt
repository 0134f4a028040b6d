package callbacks

import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteRequest
import fr.ixneria.it.profil.suppressionCompte.data.model.SupprimerCompteResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import webservice.WebServiceCaller

class SupprimerCompteCoroutine(private val viewModel: FragmentClickListener) {

    suspend fun run(scope: CoroutineScope) {
        try {
            // Loading is set before the call. On success it is not cleared here; the result goes
            // to responseHandler.
            viewModel.mutableUiState.update { state -> (state as SupprimerCompteUiState).copy(isLoading = true) }
            val request = SupprimerCompteRequest()
            WebServiceCaller.call(
                true,
                ApiOperation.SUPPRIMER_COMPTE,
                request,
                viewModel.responseHandler,
                SupprimerCompteResponse::class.java
            )
        } catch (e: Throwable) {
            // On failure, loading is cleared and the exception message, which may be null, becomes
            // the error.
            viewModel.mutableUiState.update { state -> (state as SupprimerCompteUiState).copy(isLoading = false, error = e.message) }
        }
    }
}
