/*
 * Feeds each state value of the deletion view model to a UiStateCollector built on the
 * ClickCallback fragment.
 */
package callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class LoadStateCoroutine(private val self: ClickCallback) {
    suspend fun run(scope: CoroutineScope) {
        // Throws ClassCastException if the fragment's view model is another type.
        val viewModel = self.viewModel as AccountDeletionViewModel
        // A StateFlow never completes, so this suspends until the coroutine is cancelled.
        // collectLatest drops work on an older state when a newer one arrives.
        viewModel.state.asStateFlow().collectLatest(UiStateCollector(self))
    }
}
