package norlavo

import android.os.Handler
import bridge.SessionReplayBridge
import app.cache.CacheClearable
import app.cache.CacheLoader as TreeTypeLoader
import app.masking2.TreeNode
import app.core.ResourceReleaser
import session.SessionHolder
import app.clicks2.ClearErrorTask
import recording.RecordedEvent

class NorlaVoCollector(
    val norlaVoBridgeInterface: SessionReplayBridge,
    val handler: Handler
) : TreeTypeLoader, CacheClearable {

    val sessionHolder = SessionHolder()

    override fun open() {
        sessionHolder.isOpen = true
    }

    /**
     * Releases the held node under the holder's lock so a concurrent read never sees a released
     * node.
     */
    override fun clear() {
        synchronized(sessionHolder) {
            val previous = sessionHolder.value as TreeNode?
            if (previous != null) {
                ResourceReleaser.release(previous)
            }
            sessionHolder.value = null
        }
    }

    /**
     * Same release-and-null sequence as clear, so either call leaves the holder empty.
     */
    override fun flush() {
        synchronized(sessionHolder) {
            val previous = sessionHolder.value as TreeNode?
            if (previous != null) {
                ResourceReleaser.release(previous)
            }
            sessionHolder.value = null
        }
    }

    override fun loadEntries(
        node: TreeNode,
        stepState: Long
    ): ArrayList<Any> {
        // The filter applies only while replay is enabled; otherwise every entry is returned
        // unfiltered.
        return if (norlaVoBridgeInterface.configProvider.isEnabled()) {
            // Captured before reading so the clear task is posted only for a holder that was
            // opened.
            val wasOpen = sessionHolder.isOpen
            // With session replay enabled, only replay events are kept.
            val entries = sessionHolder.readEntries(node, stepState)
                .filterIsInstanceTo<RecordedEvent, ArrayList<Any>>(ArrayList())
            if (wasOpen) {
                // Posted to the handler rather than run inline, so clearing happens after this
                // read returns.
                handler.post(ClearErrorTask(26, this))
            }
            entries
        } else {
            sessionHolder.readEntries(node, stepState)
        }
    }
}
