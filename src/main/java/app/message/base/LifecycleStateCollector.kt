/*
 * Collects the fragment's view-model state each time the fragment reaches STARTED, and cancels
 * that collection when it falls below STARTED.
 */
package app.message.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleStateCollector(
    private val fragment: ViewModelHostFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { StateCollector(fragment).collect() }
    }
}
