/*
 * Immutable state of the OTP step, replaced by copy on each update. isCodeValid is computed once
 * per instance and is true only for a non-null code of exactly four characters.
 */
package app.passwordchange.otp

import app.message.base.Expandable
import fr.ixneria.it.entityto.CourrielTO

data class ModifierMotDePasseOTPUiState(
    val codeOtp: String?,
    val isLoading: Boolean,
    val autoriserBandeau: Boolean,
    val errorAuthentification: String?,
    val error: String?,
    val courriel: CourrielTO?,
    val succeeded: Boolean,
) : Expandable {
    val isCodeValid: Boolean = codeOtp != null && codeOtp.isNotEmpty() && codeOtp.length == 4

    override fun isSelectable(): Boolean = succeeded
}
