/*
 * For index 0 or 1, shows the button if one exists. For any other index, when the controller has
 * an overlay holder, takes the view model's mutex without suspending and sets the client's
 * stopping flag.
 */
package overlay

import android.view.View
import com.solraren.android.analytics.internal.features.clientmode.ui.overlay.OverlayService

class OverlayVisibilityAction(
    private val controller: OverlayFabController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0, 1 -> {
                val fabView = if (controller.fab != null) controller.fabView() else null
                fabView?.visibility = View.VISIBLE
            }

            else -> {
                val holder = controller.overlayHolder
                if (holder != null) {
                    val viewModel = (holder.service as OverlayService).viewModel
                    // tryLock returns false if the mutex is already held; OverlayStopAction with
                    // index 0 releases it.
                    viewModel.lock.mutex.tryLock(null)
                    viewModel.client.stopSignal.isStopping.set(true)
                }
            }
        }
    }
}
