package app.passwordchange.otp

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import fichieraide.FindRemoteFichierAideUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the password change form; submission happens only when the state reports it can be
 * submitted, and the outcome arrives through ResponseCallback.
 */
class ModifierMotDePasseViewModel(
	val modifierMotDePasseUseCase: ModifierMotDePasseUseCase,
	val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
	val context: Context,
) : MessageViewModel<ModifierMotDePasseNouveauMotDePasseUiState>(
	ModifierMotDePasseNouveauMotDePasseUiState("", "", "", "", "", false, false, "", false, false)
) {
	override fun updateContent() {
		val currentState = state.value
		// When canSubmit is false nothing is sent and the state is left untouched.
		if (currentState.canSubmit) {
			viewModelScope.launch(Dispatchers.Main) {
				PasswordChangeSubmitter(this@ModifierMotDePasseViewModel, currentState).submit()
			}
		}
	}

	/**
	 * Help file replies (callback id 0).
	 */
	val listener = ResponseCallback(this, 0)

}
