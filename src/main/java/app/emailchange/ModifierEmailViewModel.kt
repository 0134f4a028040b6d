/*
 * Runs the Vitale strong-authentication step. It reads the current state, builds a request and
 * sends it through RequestDispatcher with a callback that writes the reply back into this view
 * model.
 */
package app.emailchange

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import fichieraide.FindRemoteFichierAideUseCase
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailVitaleRequest
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailVitaleResponse
import fr.ixneria.it.tools.ApiOperation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.RequestDispatcher
import vitale.VerifierVitaleUseCase

@HiltViewModel
class ModifierEmailViewModel @Inject constructor(
    private val verifierVitaleUseCase: VerifierVitaleUseCase,
    val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
    @ApplicationContext val context: Context
) : MessageViewModel<ModifierEmailVitaleUiState>(ModifierEmailVitaleUiState("", false, false, false, "", "", "", false, false, null)) {

    val modifierEmailCallback = AuthentificationResponseCallback(this, 1)

    override fun updateContent() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                with(state.value) {
                    // When the number is invalid, nothing is sent and the existing error is kept,
                    // because the clearing step below is skipped.
                    if (!isNumeroCarteVitaleValid) return@launch
                    // isVitale2 picks the field that carries the entered number. For example, with
                    // isVitale2 true, numeroCarteVitale holds it and numeroSecuriteSociale is
                    // empty; when it is false, the two are reversed.
                    val request =
                        if (isVitale2) {
                            AuthentificationRenforceeMailVitaleRequest(
                                numeroSecuriteSociale = "",
                                numeroCarteVitale = numeroCarteVitale,
                                token = token,
                                signature = signature
                            )
                        } else {
                            AuthentificationRenforceeMailVitaleRequest(
                                numeroSecuriteSociale = numeroCarteVitale,
                                numeroCarteVitale = "",
                                token = token,
                                signature = signature
                            )
                        }
                    RequestDispatcher.send(
                        true,
                        ApiOperation.AUTHENTIFICATION_RENFORCEE_EMAIL_VITALE,
                        request,
                        AuthentificationResponseCallback(this@ModifierEmailViewModel, 0),
                        AuthentificationRenforceeMailVitaleResponse::class.java
                    )
                }
                // This runs once send returns, not when the reply arrives; the reply reaches the
                // state through the callback.
                state.update { it.copy(error = null) }
            } catch (e: Throwable) {
                // Any throwable from building or sending the request is stored as the error
                // message, which may be null.
                state.update { it.copy(error = e.message) }
            }
        }
    }
}
