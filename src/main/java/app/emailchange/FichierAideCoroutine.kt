/*
 * Requests the help page for the email change screen: it marks the state as loading, picks the
 * help identifier from the card generation, starts the use case with modifierEmailCallback and
 * records an analytics tag.
 */
package app.emailchange

import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.EmailChangeScreen
import fr.ixneria.it.tools.TagChangementEmail

suspend fun ModifierEmailViewModel.requestFichierAide() {
    runCatching {
        while (true) {
            val currentState = state.value as ModifierEmailVitaleUiState
            val nextState = currentState.copy(isLoading = true)
            if (state.compareAndSet(currentState, nextState)) break
        }
        // A Vitale 2 card asks for CIC_VITALE2, and any other card asks for CIC_VITALE1.
        val VITALESTR = if ((state.value as ModifierEmailVitaleUiState).isVitale2) "CIC_VITALE2" else "CIC_VITALE1"
        val building = FichierAideRequest(VITALESTR)
        findRemoteFichierAideUseCase(building, modifierEmailCallback)
        AppUtils2.trackTag(
            TagChangementEmail(EmailChangeScreen.MI_CHGT_EMAIL_AIDE_2),
            context
        )
    }.onFailure { throwable ->
        while (true) {
            // Any exception thrown in the block clears loading and stores its message, which may
            // be null.
            val currentState = state.value as ModifierEmailVitaleUiState
            val nextState = currentState.copy(
                isLoading = false,
                error = throwable.message
            )
            if (state.compareAndSet(currentState, nextState)) break
        }
    }
}
