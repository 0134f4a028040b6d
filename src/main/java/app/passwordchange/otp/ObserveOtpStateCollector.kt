package app.passwordchange.otp

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Passes each EmailViewModel state to an AccountCallback built for the fragment. collectLatest
 * cancels unfinished handling when a newer state arrives, and collect suspends until its coroutine
 * is cancelled.
 */
internal class ObserveOtpStateCollector(
    private val fragment: ModifierMotDePasseOtpFragment,
) {
    suspend fun collect() {
        val viewModel = fragment.requireViewModel() as EmailViewModel
        viewModel.state
            .asStateFlow()
            .collectLatest(
                AccountCallback(fragment),
            )
    }
}
