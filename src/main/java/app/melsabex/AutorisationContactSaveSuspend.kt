/*
 * Saves the edited contact permissions. It builds the modification request from the view model and
 * the given UI state, raises isLoading, and sends the request through RequestDispatcher together
 * with the view model's handler and the response class. If the send throws, loading is cleared and
 * the exception message is stored as the error.
 */
package app.melsabex

import fr.ixneria.it.profil.melsaBex.data.model.ModifierAutorisationsResponse
import fr.ixneria.it.tools.ApiOperation
import kotlinx.coroutines.flow.update
import network.RequestDispatcher

class AutorisationContactSaveSuspend(
    private val viewModel: AutorisationContactViewModel,
    private val uiState: AutorisationContactUiState,
) {
    suspend operator fun invoke() {
        val modifierCoordonneesRequest =
            AutorisationContactViewModel.buildModifierCoordonneesRequest(this.viewModel, this.uiState)

        // The request is built before the try, so a failure while building it propagates to the
        // caller rather than into the state's error.
        try {
            this.viewModel.state.update { it.copy(isLoading = true) }

            RequestDispatcher.send(
                true,
                ApiOperation.PROFIL_MODIFIER_COORDONNEES_AUTORISATION,
                modifierCoordonneesRequest,
                this.viewModel.handler,
                ModifierAutorisationsResponse::class.java
            )
        } catch (e: Throwable) {
            // error becomes null when the throwable carries no message.
            this.viewModel.state.update {
                it.copy(
                    isLoading = false,
                    error = e.message,
                )
            }
        }
    }
}
