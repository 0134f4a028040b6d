/*
 * Starts the help-file request for the email and password change topic. It marks state as loading,
 * hands the request to the use case with the shared kind 1 callback, then records a tracking tag.
 */
package app.emailchange

import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EmailChangeScreen
import fr.ixneria.it.tools.TagChangementEmail
import kotlinx.coroutines.flow.update

internal suspend fun fetchFichierAideCoroutine(viewModel: ChangementEmailViewModel) {
    try {
        viewModel.state.update { state ->
            state.copy(isLoading = true)
        }

        viewModel.findRemoteFichierAideUseCase(FichierAideRequest("CHANGEMENT_EMAIL_MOT_DE_PASSE"), viewModel.fichierAideCallback)

        AppUtils2.trackTag(TagChangementEmail(EmailChangeScreen.MI_CHGT_EMAIL_AIDE), viewModel.context)
    } catch (e: Throwable) {
        viewModel.state.update { state ->
            state.copy(isLoading = false, error = e.message)
        }
    }
}
