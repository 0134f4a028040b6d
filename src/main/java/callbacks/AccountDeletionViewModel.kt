/*
 * Deletes the user's account and then the user's preferences, inside one coroutine launched from
 * updateContent. Preferences are deleted only once the deletion coroutine's run call has returned.
 */
package callbacks

import app.message.base.MessageViewModel
import app.preferences.DeleteUserPreferencesUseCase
import app.suppressioncompte.SupprimerCompteUseCase

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class AccountDeletionViewModel(
    val supprimerCompteUseCase: SupprimerCompteUseCase,
    val deleteUserPreferencesUseCase: DeleteUserPreferencesUseCase
) : MessageViewModel<SupprimerCompteUiState>(SupprimerCompteUiState(false, false, null)) {

    /**
     * Type 0 selects the account-deletion branch of WsResultCallback, which writes isLoading,
     * succeeded or error into this view model's state.
     */
    val responseCallback = WsResultCallback(0, this)

    override fun updateContent() {
        // Appel asynchrone
        viewModelScope.launch {
            SupprimerCompteCoroutine(this@AccountDeletionViewModel).run(this)
            //Suppression des préférences
            deleteUserPreferencesUseCase.invoke()
        }
    }
}
