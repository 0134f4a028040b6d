/*
 * Suspend action that updates the view model's state from the repository for index 0, or its
 * client for any other index.
 */
package overlay

import kotlinx.coroutines.CoroutineScope
import app.recorder.vertical.Repository
import app.dispatch2.OverlayViewModel

class OverlayStopCoroutine(
    private val viewModel: OverlayViewModel,
    private val repository: Repository,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each update switches to the main dispatcher.
        when (index) {
            0 -> viewModel.state.update(repository)
            else -> viewModel.client.update(repository)
        }
    }
}
