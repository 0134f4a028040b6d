package app.emailchange

import kotlinx.coroutines.flow.update

/**
 * Casts the state to ModifierEmailOTPUiState; courriel becomes null when no insured info is
 * loaded.
 */
suspend fun ChangementEmailViewModel.findCourriel() {
    // récupère le courriel de l'assuré
    this._state.update {
        (it as ModifierEmailOTPUiState).copy(
            courriel = findEtatCivilUseCase.loadInsuredInfo()?.courriel
        )
    }
}
