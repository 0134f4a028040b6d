/*
 * Extension coroutine on ModifierEmailViewModel2 that puts the new-email screen into loading, asks
 * the help-file use case for the document for email change, passing the view model's shared
 * onRequestResult callback, and records an analytics tag. Any throwable clears loading and stores
 * its message as the error.
 */
package app.emailchange

import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EmailChangeScreen
import fr.ixneria.it.tools.TagChangementEmail
import kotlinx.coroutines.flow.update

suspend fun ModifierEmailViewModel2.aideRequestCoroutine() {
    try {

        // on démarre le loading
        this.state.update {
            (it as ModifierEmailNouvelEmailUiState).copy(
                isLoading = true,
            )
        }

        val request = FichierAideRequest("CHANGEMENT_EMAIL")

        // ouvrir la documentation
        findRemoteFichierAideUseCase(request, onRequestResult)
        AppUtils2.trackTag(
            TagChangementEmail(EmailChangeScreen.MI_CHGT_EMAIL_AIDE_3),
            context
        )

    } catch (th: Throwable) {

        // update content fin + error
        this.state.update {
            (it as ModifierEmailNouvelEmailUiState).copy(
                isLoading = false,
                error = th.message
            )
        }
    }
}
