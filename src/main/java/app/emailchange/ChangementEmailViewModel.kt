/*
 * Drives the email-change OTP step. The constructor seeds the UI state, init launches
 * findCourriel, and updateContent sends the entered code for reinforced authentication.
 * ResponseCallback kind 0 then writes the outcome back into state, and setCode stores each code
 * the user types. The state flow is shared with the top-level coroutines of this package, which
 * read and update it directly, and fetchFichierAideCoroutine reuses fichierAideCallback.
 */
package app.emailchange

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.emailchange.usecase.AuthentificationRenforceeUseCase
import app.emailchange.usecase.RenvoyerCodeOtpUseCase
import fichieraide.FindRemoteFichierAideUseCase
import app.insured.InsuredInfoLoader
import app.message.base.MessageViewModel
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailOTPRequest
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailOTPResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.RequestDispatcher

internal class ChangementEmailViewModel(
    val authentificationRenforceeUseCase: AuthentificationRenforceeUseCase,
    val renvoyerCodeOTPUseCase: RenvoyerCodeOtpUseCase,
    val findEtatCivilUseCase: InsuredInfoLoader,
    val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
    val context: Context,
) : MessageViewModel<ModifierEmailOtpUiState>(
    ModifierEmailOtpUiState(null, false, false, null, null, true, "", null, false),
) {

    init {
        viewModelScope.launch {
            findCourriel()
        }
    }

    /**
     * A single kind 1 callback is kept on the view model so fetchFichierAideCoroutine can hand it
     * to the help-file use case.
     */
    val fichierAideCallback = ResponseCallback(this, 1)

    override fun updateContent() {
        viewModelScope.launch {
            try {
                // Nothing is sent while no code has been entered; inside apply, this is the code
                // string itself, which becomes the request body.
                state.value.codeOtp?.apply {
                    RequestDispatcher.send(
                        true,
                        ApiOperation.AUTHENTIFICATION_RENFORCEE_EMAIL_OTP,
                        AuthentificationRenforceeMailOTPRequest(this),
                        ResponseCallback(this@ChangementEmailViewModel, 0),
                        AuthentificationRenforceeMailOTPResponse::class.java,
                    )
                    state.update { state ->
                        state.copy(isLoading = true)
                    }
                }
            } catch (e: Throwable) {
                state.update { state ->
                    state.copy(isLoading = false, error = e.message)
                }
            }
        }
    }

    fun setCode(code: String?) {
        // Clearing errorAuthentification makes the error from the previous attempt disappear as
        // soon as the code is edited.
        state.update { state ->
            state.copy(codeOtp = code, errorAuthentification = null)
        }
    }
}
