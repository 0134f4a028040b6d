/*
 * A suspend function value that can collect a state flow; only succeeded states act, and each one
 * clears the fragment's bindings.
 */
package callbacks

/**
 * Follows the account deletion state of [ClickCallback]; once the deletion has succeeded the
 * screen clears its bindings, as the other account screens do on success.
 */
class UiStateCollector(private val fragment: ClickCallback) : suspend (SupprimerCompteUiState) -> Unit {
    override suspend fun invoke(state: SupprimerCompteUiState) {
        if (state.succeeded) fragment.clearBindings()
    }
}
