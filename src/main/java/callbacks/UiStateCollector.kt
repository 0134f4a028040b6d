package callbacks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the account deletion state of [ClickCallback]; once the deletion has succeeded the
 * screen clears its bindings, as the other account screens do on success.
 */
class UiStateCollector(private val fragment: ClickCallback) : FlowCollector<SupprimerCompteUiState> {
    override suspend fun emit(value: SupprimerCompteUiState) {
        if (value.succeeded) fragment.clearBindings()
    }
}
