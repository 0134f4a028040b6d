package app.depot

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Coroutine body that adds one blank employer entry to the employer view model state.
 */
class StateUpdateCoroutine(val owner: EmployeurViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Appends a new employer entry to the state, retrying until the update succeeds
        owner.state.update { uistate ->
            // A missing simulation or usage case gives an empty string, so the entry never holds
            // null here.
            val casUsage = uistate.simulation?.casUsage ?: ""
            val employeruistate = EmployeurUiState(
                minDate = uistate.minDate,
                maxDate = uistate.maxDate,
                dateHint = uistate.defaultDateHint,
                parametrageCasUsagesAvecDepotDePiecesNecessaire = owner.defaultCasUsage,
                casUsage = casUsage
            )
            uistate.copy(employeurs = uistate.employeurs + employeruistate)
        }
    }
}
