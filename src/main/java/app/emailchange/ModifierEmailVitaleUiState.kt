package app.emailchange

import android.text.TextUtils
import app.message.base.Expandable

/**
 * Immutable screen state; every change goes through copy and a compare-and-set on the view model
 * state.
 */
data class ModifierEmailVitaleUiState
/**
 * Constructor to create a ModifierEmailVitaleUiState.
 *
 * @param numeroCarteVitale the [String].
 * @param carteVitaleIsInError the [Boolean].
 * @param isVitale2 the [Boolean].
 * @param autoriserBandeau the [Boolean].
 * @param prefixeVitale2 the [String].
 * @param token the [String].
 * @param signature the [String].
 * @param succeeded the [Boolean].
 * @param isLoading the [Boolean].
 * @param error the [String].
 */
(
    val numeroCarteVitale: String,
    val carteVitaleIsInError: Boolean,
    val isVitale2: Boolean,
    val autoriserBandeau: Boolean,
    val prefixeVitale2: String,
    val token: String,
    val signature: String,
    val succeeded: Boolean,
    val isLoading: Boolean,
    val error: String?
) : Expandable {
    /**
     * Get if numeroCarteVitale is valid or not.
     */
    val isNumeroCarteVitaleValid: Boolean =
        !TextUtils.isEmpty(numeroCarteVitale) && !carteVitaleIsInError

    // Selectable once the operation has succeeded.
    override fun isSelectable(): Boolean {
        return succeeded
    }
}
