package app.passwordchange.otp

import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.ChangementMotDePasseTag
import fr.ixneria.it.tools.MdpChangeScreen
import kotlinx.coroutines.flow.update

/**
 * Requests the help file for the password change screen. It sets isLoading, hands the request to
 * the use case together with viewModel.aideCallback for the reply, and then records a tracking
 * tag.
 */
internal class RequestFichierAideCoroutine(
    private val viewModel: EmailViewModel,
) {
    suspend fun run() {
        try {
            viewModel.state.update { it.copy(isLoading = true) }
            viewModel.fichierAideUseCase(
                FichierAideRequest("CHANGEMENT_EMAIL_MOT_DE_PASSE"),
                viewModel.aideCallback,
            )
            AppUtils2.trackTag(ChangementMotDePasseTag(MdpChangeScreen.MI_CHGT_MDP_AIDE), viewModel.context)
        } catch (throwable: Throwable) {
            viewModel.state.update { state ->
                state.copy(
                    isLoading = false,
                    error = throwable.message,
                )
            }
        }
    }
}
