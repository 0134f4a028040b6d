package app.depot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal suspend fun PieceJointeFragment.hubStartedCollector() {

    // Collection is cancelled when the fragment stops and starts again on each start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        hubStateCollector()
    }
}

/** Started with the fragment: collects the screen state while the fragment is started. */
internal fun PieceJointeFragment.launchHubStartedCollector() = lifecycleScope.launch { hubStartedCollector() }
