/*
 * Holds the immutable state of the new-email screen; every change is a copy made through update.
 */
package app.emailchange

import app.message.base.Expandable

data class ModifierEmailNouvelEmailUiState(
    val email: String = "",
    val confirmEmail: String = "",
    val token: String = "",
    val signature: String = "",
    val succeeded: Boolean = false,
    val isLoading: Boolean = true,
    val error: String? = null,
    val autorisationEnvoiCourriel: Boolean = false,
    val urlConsentement: String = "",
) : Expandable {
    /**
     * Computed once at construction; for example, email "a@b" with an empty confirmEmail gives
     * false.
     */
    val canSubmit = email.isNotEmpty() && confirmEmail.isNotEmpty()
    override fun isSelectable(): Boolean = succeeded
}
