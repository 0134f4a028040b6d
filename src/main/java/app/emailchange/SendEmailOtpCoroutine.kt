/*
 * Asks the server to send an OTP to the email held in state, routes the reply to ResponseCallback
 * kind 2, and turns any thrown error into state.
 */
package app.emailchange

import fr.ixneria.it.profil.changementEmail.data.datasource.model.EmailEnvoiOTPRequest
import fr.ixneria.it.profil.changementEmail.data.datasource.model.EmailEnvoiOTPResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.flow.update
import network.RequestDispatcher

internal suspend fun sendEmailOtpCoroutine(viewModel: ChangementEmailViewModel) {
    try {
        // Without a known email address the function returns before touching isLoading or sending
        // anything.
        val courriel = viewModel.state.value.courriel ?: return
        viewModel.state.update { state ->
            state.copy(isLoading = true)
        }
        RequestDispatcher.send(
            true,
            ApiOperation.EMAIL_ENVOI_OTP,
            EmailEnvoiOTPRequest(courriel),
            ResponseCallback(viewModel, 2),
            EmailEnvoiOTPResponse::class.java,
        )
        viewModel.state.update { state ->
            state.copy(isLoading = true)
        }
    } catch (e: Throwable) {
        viewModel.state.update { state ->
            state.copy(isLoading = false, error = e.message)
        }
    }
}
