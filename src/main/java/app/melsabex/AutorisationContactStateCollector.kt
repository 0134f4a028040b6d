/*
 * Called with each state the screen collects. It makes the activity's progress indicator follow
 * isLoading, and it shows any error and then clears it.
 */
package app.melsabex

import app.ui.BaseActivity
import fr.ixneria.it.metier.ServiceUtils
import kotlinx.coroutines.flow.update

/**
 * Renders each state of the authorisations screen that the binding does not show itself: the
 * progress bar while a request runs, and the error message of a failed save.
 */
class AutorisationContactStateCollector(
    private val fragment: AutorisationContactFragment
) : suspend (AutorisationContactUiState) -> Unit {
    override suspend fun invoke(state: AutorisationContactUiState) {
        // Skipped while the fragment is detached or when the host is not a BaseActivity.
        val activity = fragment.activity as? BaseActivity ?: return
        // The indicator is shown or dismissed on every state, so it tracks the latest one.
        if (state.isLoading) {
            activity.showProgress()
        } else {
            activity.dismissProgress()
        }
        if (state.error != null) {
            ServiceUtils.showActivityMessage(activity, state.error)
            // Shown once: the next states of the screen no longer carry it.
            (fragment.viewModel as AutorisationContactViewModel).state.update { it.copy(error = null) }
        }
    }
}
