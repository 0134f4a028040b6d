/*
 * Immutable state of the OTP step, replaced by copy on each update; the screen counts as
 * selectable only once succeeded is true.
 */
package app.emailchange

import app.message.base.Expandable
import fr.ixneria.it.entityto.CourrielTO

data class ModifierEmailOtpUiState(
    val codeOtp: String? = null,
    val isLoading: Boolean = false,
    val autoriserBandeau: Boolean = false,
    val errorAuthentification: String? = null,
    val error: String? = null, val isVitale2: Boolean = false,
    val prefixeVitale2: String = "",
    val courriel: CourrielTO? = null,
    val succeeded: Boolean = false
) : Expandable {
    override fun isSelectable(): Boolean = succeeded

    /**
     * True only for exactly four characters: null or "123" gives false, "1234" gives true.
     */
    val codeOtpValid = codeOtp?.isNotEmpty() == true && codeOtp.length == 4
}
