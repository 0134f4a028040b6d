/*
 * A suspend state handler whose only effect is invalidateAll: every binding expression is marked
 * dirty and evaluated again, so the state argument itself need not be read.
 */
package app.passwordchange.otp

/**
 * Receives each state of the password-change OTP screen and rebinds the screen's binding
 * expressions, which read the state from the view model.
 */
internal class AccountCallback(
    private val fragment: ModifierMotDePasseOtpFragment,
) : suspend (ModifierMotDePasseOTPUiState) -> Unit {
    override suspend fun invoke(state: ModifierMotDePasseOTPUiState) {
        fragment.requireBinding().invalidateAll()
    }
}
