/*
 * Requests the password-change help file through the view model's use case, marks the state as
 * loading and sends a tracking tag. Only a thrown exception is handled here, by ending loading and
 * storing its message; after a normal return, isLoading stays true until something else resets it.
 */
package app.passwordchange.otp

import fr.ixneria.it.profil.fichierAide.data.model.FichierAideRequest
import fr.ixneria.it.tools.ChangementMotDePasseTag
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.MdpChangeScreen
import kotlinx.coroutines.flow.update

class HelpFileLoader(private val viewModel: ModifierMotDePasseViewModel) {

    suspend fun load() {
        runCatching {
            viewModel.state.update { it.copy(isLoading = true) }
            FichierAideRequest("CHANGEMENT_MOT_DE_PASSE").also { data ->
                viewModel.findRemoteFichierAideUseCase(data, viewModel.listener)
            }
            AppUtils2.trackTag(ChangementMotDePasseTag(MdpChangeScreen.MI_CHGT_MDP_AIDE_2), viewModel.context)
        }.onFailure { throwable ->
            viewModel.state.update { it.copy(isLoading = false, error = throwable.message) }
        }
    }
}
