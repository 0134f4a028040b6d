/*
 * Runs one of two steps, chosen by index, on the service's view model. Index 0 releases the view
 * model's mutex and launches OverlayViewModelCoroutine with 1 in the view model's coroutine
 * context. Any other index stops the view model and shows the button again.
 */
package overlay

import android.view.View
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.OverlayService
import host.OverlayHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OverlayStopAction(
    private val holder: OverlayHolder,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                val viewModel = (holder.service as OverlayService).viewModel
                try {
                    viewModel.lock.mutex.unlock(null)
                } catch (e: IllegalStateException) {
                    // The lock was not held.
                }
                CoroutineScope(viewModel.coroutineContext).launch(block = OverlayViewModelCoroutine(viewModel, 1))
            }

            else -> {
                val viewModel = (holder.service as OverlayService).viewModel
                // The button is made visible only if the controller has a fab.
                viewModel.stop()
                (if (holder.fabController.fab != null) holder.fabController.fabView() else null)
                    ?.visibility = View.VISIBLE
            }
        }
    }
}
