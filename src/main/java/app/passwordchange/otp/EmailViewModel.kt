/*
 * Drives the password-change OTP step: a coroutine started at creation loads the address, setOtp
 * stores the typed code, updateContent sends it and resetOtp asks for a new one. Both senders set
 * isLoading in the shared state before dispatching. Each reply goes to a fresh
 * AideResponseCallback whose kind, 0 for the code check and 2 for the resend, tells which request
 * it answers.
 */
package app.passwordchange.otp

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.emailchange.usecase.AuthentificationRenforceeUseCase
import app.emailchange.usecase.RenvoyerCodeOtpUseCase
import app.insured.InsuredInfoLoader
import app.message.base.MessageViewModel
import fichieraide.FindRemoteFichierAideUseCase
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.AuthentificationRenforceeMdpOTPRequest
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.AuthentificationRenforceeMdpOTPResponse
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.MdpEnvoiOtpRequest
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.MdpEnvoiOtpResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.RequestDispatcher

/**
 * OTP step of the password change: loads the e-mail address, sends the entered code and asks for a
 * new one; the replies go through [AideResponseCallback].
 */
class EmailViewModel(
    val authentificationRenforceeUseCase: AuthentificationRenforceeUseCase,
    val renvoyerCodeOTPUseCase: RenvoyerCodeOtpUseCase,
    val insuredInfoLoader: InsuredInfoLoader,
    val fichierAideUseCase: FindRemoteFichierAideUseCase,
    val context: Context,
) : MessageViewModel<ModifierMotDePasseOTPUiState>(
    ModifierMotDePasseOTPUiState(null, false, false, null, null, null, false),
) {

    init {
        // Runs in viewModelScope, so the loading stops when the view model is cleared;
        // initializers run in declaration order, so aideCallback is assigned only after this
        // launch call returns.
        viewModelScope.launch { UpdateCourrielCoroutine(this@EmailViewModel).run() }
    }

    /** Help file replies (kind 1). */
    internal val aideCallback = AideResponseCallback(this, 1)

    /** Typing a new code clears any previous authentication error. */
    fun setOtp(code: String?) {
        // update applies the change atomically and retries if the state moves in between, so a
        // concurrent change to other fields is kept.
        state.update { it.copy(codeOtp = code, errorAuthentification = null) }
    }

    /** Sends the entered code; without a code nothing is sent. */
    override fun updateContent() {
        val code = state.value.codeOtp ?: return
        state.update { it.copy(isLoading = true) }
        RequestDispatcher.send(
            true,
            ApiOperation.AUTHENTIFICATION_RENFORCEE_MDP_OTP,
            AuthentificationRenforceeMdpOTPRequest(code),
            AideResponseCallback(this, 0),
            AuthentificationRenforceeMdpOTPResponse::class.java,
        )
    }

    /** Asks for a new code at the known address; does nothing while no address is known. */
    fun resetOtp() {
        // Without courriel the resend is skipped entirely, so isLoading is left as it was.
        val courriel = state.value.courriel ?: return
        // Clearing codeOtp means a later updateContent returns early until a new code is typed.
        state.update { it.copy(codeOtp = null, isLoading = true) }
        RequestDispatcher.send(
            true,
            ApiOperation.MDP_ENVOI_OTP,
            MdpEnvoiOtpRequest(courriel),
            AideResponseCallback(this, 2),
            MdpEnvoiOtpResponse::class.java,
        )
    }
}
