/*
 * Collects the view model's state flow and passes each value to collectEtat, abandoning work on a
 * value once a newer one arrives.
 */
package app.emailchange

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CarteListener.collectEtatCoroutine() {
    val viewModel = viewModel as ModifierEmailViewModel
    viewModel.state.asStateFlow().collectLatest { state ->
        collectEtat(state)
    }
}
