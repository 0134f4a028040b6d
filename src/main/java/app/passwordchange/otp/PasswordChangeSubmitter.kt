/*
 * Sends a password change built from a snapshot of the form state, using callback id 1 so the
 * reply takes the password-change path of ResponseCallback.
 */
package app.passwordchange.otp

import fr.ixneria.it.metier.ServiceUtils
import fr.ixneria.it.profil.changementMotDePasse.data.datasource.model.ModifierMdpRequest
import kotlinx.coroutines.flow.update

class PasswordChangeSubmitter(
    private val viewModel: ModifierMotDePasseViewModel,
    private val state: ModifierMotDePasseNouveauMotDePasseUiState,
) {

    suspend fun submit() {
        runCatching {
            viewModel.state.update { it.copy(isLoading = true) }
            // Arguments go in the order new password, old password, token, signature. They come
            // from the constructor's state, so edits made after construction are not sent.
            ModifierMdpRequest(
                state.nouveauMotDePasse, state.ancienMotDePasse,
                state.token, state.signature
            ).also { data ->
                ResponseCallback(viewModel, 1).also { callback ->
                    viewModel.modifierMotDePasseUseCase.execute(data, callback)
                }
            }
        }.onFailure { throwable ->
            viewModel.state.update { it.copy(isLoading = false, error = throwable.message) }
            // On a thrown exception, loading ends, the message is kept, and a generic
            // service-error dialog is shown as well.
            ServiceUtils.showConfirmDialog(
                null, null, viewModel.context
                .getString(R.string.erreurService)
            )
        }
    }
}
