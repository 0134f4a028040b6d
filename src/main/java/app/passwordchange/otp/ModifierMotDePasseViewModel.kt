package app.passwordchange.otp

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.message.base.MessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the password change form; submission happens only when the state reports it can be
 * submitted, and the outcome arrives through the alert callback.
 */
class ModifierMotDePasseViewModel(
	private val modifierMotDePasseUseCase: ModifierMotDePasseUseCase,
	private val findRemoteFichierAideUseCase: FindRemoteFichierAideUseCase,
	private val context: Context,
) : MessageViewModel<ChangePasswordUiState>(
	ChangePasswordUiState("", "", "", "", "", false, false, "", false, false)
) {
	override fun updateContent() {
		val currentState = state.value
		// When canSubmit is false nothing is sent and the state is left untouched.
		if (currentState.canSubmit) {
			viewModelScope.launch(Dispatchers.Main) {
				modifierMotDePasseUseCase.execute(
					request = ChangerMotDePasseRequest(
						oldPassword = currentState.oldPasseword,
						newPassword = currentState.newPasseword,
						confirmPassword = currentState.confirmPasseword,
					),
					callback = listener,
				)
			}
		}
	}

	/**
	 * On success the state asks for the disconnect confirmation and for the keyboard to close; on
	 * failure loading stops.
	 */
	private val listener = CallbackAlert(
		viewModel = this,
		onSuccessChecked = { updateState ->
			updateState(
				copy(
					succeeded = true,
					isLoading = false,
					confirmDisconnectDialog = true,
					closeKeyboard = true,
				),
			)
		},
		onErrorChecked = { updateState ->
			updateState(
				copy(
					isLoading = false,
					error = reponseWS.codeRetourMetier?.libelle.takeIf { autoriserAffichageBandeau != true },
				),
			)
		},
	)

}
