package app.depot

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun PieceJointeFragment.hubStartedCollector() {

    // Collection is cancelled when the fragment stops and starts again on each start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        hubStateCollector()
    }
}
