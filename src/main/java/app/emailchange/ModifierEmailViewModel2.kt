package app.emailchange

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import changeremail.ChangerEmailUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import etatcivil.FindEtatCivilUseCase
import fichieraide.FindRemoteFichierAideUseCase
import fr.ixneria.it.profil.changementEmail.data.datasource.model.ModifierEmailRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import parametrage.FindParametrageUseCase

class ModifierEmailViewModel @Inject constructor(
    private val changerEmailUseCase: ChangerEmailUseCase,
    private val findEtatCivilUseCase: FindEtatCivilUseCase,
    val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
    private val findParametrageUseCase: FindParametrageUseCase,
    @ApplicationContext val context: Context,
) : MessageViewModel<ModifierEmailNouvelEmailUiState>(
    ModifierEmailNouvelEmailUiState("", "", "", "", false, false, null, false, "")
) {

    init {
        // Loads the initial email state as soon as the view model is created, before any screen
        // interaction.
        viewModelScope.launch(block = LoadEmailStateCoroutine(this));
    }

    /**
     * Shared callback for the help request; 0 selects its mode, while submission builds its own
     * callback with 1.
     */
    val onRequestResult: EmailResponseCallback =
        EmailResponseCallback(this, 0)

    override fun updateContent() {
        val data = currentState()
        // Nothing is sent unless the state allows submission, so an incomplete form is silently
        // ignored.
        if (data.canSubmit) {
            // Runs on the main dispatcher so state updates and the callback start from the UI
            // thread.
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // on démarre le loading
                    _state.update {
                        it.copy(
                            isLoading = true,
                        )
                    }

                    // Built from the snapshot taken before launching, so edits made after the tap
                    // are not sent.
                    val request = ModifierEmailRequest(data.email, data.isVitale2, data.codeOtp, data.prefixeVitale2)
                    changerEmailUseCase.changerEmail(
                        request,
                        EmailResponseCallback(this@ModifierEmailViewModel, 1)
                    )
                } catch (th: Throwable) {
                    // update content fin + error
                    _state.update {
                        // Only a synchronous throw from changerEmail reaches here; errors reported
                        // through the callback do not.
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
