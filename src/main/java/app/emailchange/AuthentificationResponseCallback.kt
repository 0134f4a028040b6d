/*
 * Turns a web-service reply into updates of the email change screen state, in one of two modes
 * chosen by authType: 0 handles the strong authentication reply, and any other value handles the
 * help file reply. Each state change reads the current ModifierEmailVitaleUiState, copies it and
 * retries compareAndSet until no other writer has replaced the state in between. buildBundle packs
 * the authentication reply's token, signature and optional error into a Bundle.
 */
package app.emailchange

import android.os.Bundle
import app.enummap.Navigator
import app.text.ResponseHandler
import fr.ixneria.it.entityro.response.ReponseWSResponse
import fr.ixneria.it.profil.changementEmail.data.datasource.model.AuthentificationRenforceeMailVitaleResponse
import fr.ixneria.it.profil.fichierAide.data.model.FichierAideResponse
import fr.ixneria.it.metier.ServiceUtils

/**
 * Handles the strong authentication and help file responses of [ModifierEmailViewModel].
 */
class AuthentificationResponseCallback(
    val modifierEmailViewModel: ModifierEmailViewModel,
    val authType: Int
) : ResponseHandler() {
    override fun onResponseChecked(response: ReponseWSResponse?, hasData: Boolean, success: Boolean) {
        if (authType == 0) {
            val result = response as AuthentificationRenforceeMailVitaleResponse
            if (hasData && success) {
                // A successful authentication reply only clears the loading flag; the loop repeats
                // if another writer changed the state between the read and the compareAndSet.
                while (true) {
                    val currentState = modifierEmailViewModel.state.value as ModifierEmailVitaleUiState
                    val reducedState = currentState.copy(isLoading = false)
                    if (modifierEmailViewModel.state.compareAndSet(currentState, reducedState)) break
                }
                return
            }
            while (true) {
                val currentState = modifierEmailViewModel.state.value as ModifierEmailVitaleUiState
                // With autoriserAffichageBandeau false, the card is flagged in error and no banner
                // is allowed; with true, the banner is allowed; with reponseWS null, both flags
                // end false and error is null.
                val reducedState = currentState.copy(
                    carteVitaleIsInError = result.reponseWS?.autoriserAffichageBandeau == false,
                    autoriserBandeau = result.reponseWS?.autoriserAffichageBandeau == true,
                    isLoading = false,
                    error = result.reponseWS?.codeRetourMetier?.libelle
                )
                if (modifierEmailViewModel.state.compareAndSet(currentState, reducedState)) break
            }
            return
        }
        val result2 = response as FichierAideResponse
        if (hasData && success) {
            while (true) {
                val currentState = modifierEmailViewModel.state.value as ModifierEmailVitaleUiState
                if (modifierEmailViewModel.state.compareAndSet(currentState, currentState.copy(isLoading = false))) break
            }
            // The returned HTML is handed to the navigator for display only after loading has been
            // cleared.
            Navigator.getInstance().showFichierHtml(result2.fichierHtml)
            return
        }
        while (true) {
            val currentState = modifierEmailViewModel.state.value as ModifierEmailVitaleUiState
            val updatedState = currentState.copy(
                isLoading = false,
                error = result2.reponseWS?.codeRetourMetier?.libelle
            )
            if (modifierEmailViewModel.state.compareAndSet(currentState, updatedState)) break
        }
        // A failed help request also opens a confirmation dialog with a fixed message, besides
        // storing the error in the state.
        ServiceUtils.showConfirmDialog(null, null, modifierEmailViewModel.context.getString(2131954211))
    }

    override fun buildBundle(callback: ReponseWSResponse?): Bundle {
        // Only the authentication reply gets a custom bundle; help replies keep the base
        // behaviour.
        if (authType != 0) return super.buildBundle(callback)

        val response = callback as AuthentificationRenforceeMailVitaleResponse
        val bundle = Bundle()
        bundle.putString("token", response.token)
        bundle.putString("signature", response.signature)
        // The error is added only when the return code is invalid and no banner is allowed, so a
        // banner case carries just the token and signature.
        if (!response.reponseWS.isCodeRetourValid && !response.reponseWS.autoriserAffichageBandeau) {
            bundle.putString("error", response.reponseWS.codeRetourMetier.libelle)
        }
        return bundle
    }

}
