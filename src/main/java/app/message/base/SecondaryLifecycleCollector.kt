/*
 * Runs event collection for the fragment's view model while the fragment is at least STARTED,
 * restarting it on each return to STARTED.
 */
package app.message.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class SecondaryLifecycleCollector(
    private val fragment: BindingViewModelFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { SecondaryStateCollector(fragment).collect() }
    }
}
