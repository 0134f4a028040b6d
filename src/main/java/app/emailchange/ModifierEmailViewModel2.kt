/*
 * View model for the new-email step: on creation it starts LoadEmailStateCoroutine, and
 * updateContent sends the change request when the state allows submission. It starts from empty
 * strings and false flags, shows loading before calling the use case, and hands results to
 * EmailResponseCallback instances, the shared one built with 0 and the submit one with 1. A
 * throwable raised while starting the request becomes the error message and clears loading.
 */
package app.emailchange

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import changeremail.ChangerEmailUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import app.insured.InsuredInfoLoader
import fichieraide.FindRemoteFichierAideUseCase
import fr.ixneria.it.profil.changementEmail.data.datasource.model.ModifierEmailRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parametrage.ParametrageLoader

class ModifierEmailViewModel2 @Inject constructor(
    private val changerEmailUseCase: ChangerEmailUseCase,
    val findEtatCivilUseCase: InsuredInfoLoader,
    val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
    val findParametrageUseCase: ParametrageLoader,
    @ApplicationContext val context: Context,
) : MessageViewModel<ModifierEmailNouvelEmailUiState>(
    ModifierEmailNouvelEmailUiState("", "", "", "", false, false, null, false, "")
) {

    init {
        // This block is declared before onRequestResult, so it runs before that field is assigned.
        viewModelScope.launch { LoadEmailStateCoroutine(this@ModifierEmailViewModel2)() }
    }

    val onRequestResult: EmailResponseCallback =
        EmailResponseCallback(this, 0)

    override fun updateContent() {
        // The state is read once; the request uses this snapshot even if the state changes while
        // the coroutine runs.
        val data = state.value
        // With canSubmit false nothing happens: no loading flag and no error.
        if (data.canSubmit) {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // on démarre le loading
                    state.update {
                        it.copy(
                            isLoading = true,
                        )
                    }

                    val request = ModifierEmailRequest(data.email, data.autorisationEnvoiCourriel, data.token, data.signature)
                    // A new callback built with 1 is passed here rather than the shared
                    // onRequestResult.
                    changerEmailUseCase.changerEmail(
                        request,
                        EmailResponseCallback(this@ModifierEmailViewModel2, 1)
                    )
                } catch (th: Throwable) {
                    // update content fin + error
                    state.update {
                        it.copy(
                            isLoading = false,
                            error = th.message
                        )
                    }
                }
            }
        }
    }
}
