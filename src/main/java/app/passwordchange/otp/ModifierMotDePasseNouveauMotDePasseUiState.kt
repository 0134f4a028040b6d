/*
 * Holds the password form's inputs, the token and signature from the arguments, and flags for
 * loading, error and success; isSelectable reports success.
 */
package app.passwordchange.otp

import app.message.base.Expandable

data class ModifierMotDePasseNouveauMotDePasseUiState(
    val ancienMotDePasse: String,
    val nouveauMotDePasse: String,
    val confirmationMotDePasse: String,
    val token: String,
    val signature: String,
    val succeeded: Boolean,
    val isLoading: Boolean,
    val error: String?,
    val isPasswordValid: Boolean,
    val ancienMdpEnError: Boolean,
) : Expandable {
    override fun isSelectable(): Boolean {
        return succeeded
    }

    /**
     * Computed once per instance, but copy builds a new instance, so it tracks every update.
     * Example: three non-empty texts with isPasswordValid false give false.
     */
    val canSubmit: Boolean = ancienMotDePasse.isNotEmpty() &&
            nouveauMotDePasse.isNotEmpty() &&
            confirmationMotDePasse.isNotEmpty() &&
            isPasswordValid
}
