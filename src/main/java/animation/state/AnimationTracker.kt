package animation.state

import android.view.View
import app.shared.ViewSource
import logging.Logger
import platform.ViewChecks
import app.host.TelemetryHolder
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Keeps weak references to tracked views and reports whether one of them is visible
 * under a given root view. An animation that stays visible for more than a second is logged once.
 */
internal class AnimationTracker(
    private val config: ViewSource,
    viewChecks: ViewChecks,
    private val sessionState: TelemetryHolder
) {
    val trackedViews = LinkedHashMap<String, WeakReference<View>>()

    /**
     * Purges cleared views from the tracker.
     */
    fun purgeClearedViews() {
        // Keys are collected first because removing from a LinkedHashMap while iterating over it
        // throws ConcurrentModificationException.
        val clearedKeys = mutableMapOf<String, WeakReference<View>>()
        for ((key, value) in trackedViews) {
            if (value.get() == null) {
                clearedKeys[key] = value
            }
        }
        for ((key) in clearedKeys) {
            trackedViews.remove(key)
        }
    }

    /**
     * Checks whether a tracked view is visible under [root] and updates the session state accordingly.
     * If none is visible, the secondary state is removed.
     * If one is visible and there is no secondary state yet, a new one is created.
     *
     * @param root the root view to check
     * @return whether a tracked view is visible under [root]
     */
    fun updateRootVisibility(root: View): Boolean {
        val isVisible = trackedViews.values.any {
            val view = it.get()
            // A view counts only if it is still referenced, visible, and attached under this exact
            // root.
            view != null && ViewChecks.isVisible(view) && view.rootView == root
        }
        // The start time is kept across checks while visible and reset only when nothing is
        // visible.
        if (isVisible && sessionState.secondary == null) {
            sessionState.secondary = AnimationState(System.currentTimeMillis())
        } else if (!isVisible) {
            sessionState.secondary = null
        }

        // The secondary slot is assumed to hold an AnimationState or null.
        val secondary = (sessionState.secondary as AnimationState?)
        if (secondary != null) {
            // A visible period longer than 1000 ms counts as long; the flag below keeps it to one
            // log per visible period.
            if ((System.currentTimeMillis() - (secondary.startedAt)) > 1_000 &&
                !secondary.hasTelemetryBeenSent) {

                logLongAnimation(
                    mapOf("srLink" to sessionState.primary.replayUrl())
                )
                (sessionState.secondary as AnimationState?)?.hasTelemetryBeenSent = true
            }
        }

        return isVisible
    }

    private fun logLongAnimation(feature: Map<String, String>) {
        Logger.log("Session Replay detected long animation", feature)
    }
}
