/*
 * Copies the insured person's email from the loader into the OTP state; a null result leaves
 * courriel null.
 */
package app.emailchange

import kotlinx.coroutines.flow.update

internal suspend fun ChangementEmailViewModel.findCourriel() {
    // récupère le courriel de l'assuré
    this.state.update {
        (it as ModifierEmailOtpUiState).copy(
            courriel = findEtatCivilUseCase.loadInsuredInfo()?.courriel
        )
    }
}
