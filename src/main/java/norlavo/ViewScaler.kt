/*
 * Scales a node tree into device units before its entries are read from the holder. clear() and
 * flush() release any held TreeNode under the holder's lock and null it.
 */
package norlavo

import app.cache.CacheClearable
import app.cache.CacheLoader as TreeTypeLoader
import app.device.DeviceInfo
import app.masking2.TreeNode
import app.core.ResourceReleaser
import session.SessionHolder

class ViewScaler(
    val deviceInfo: DeviceInfo
) : TreeTypeLoader, CacheClearable {

    val holder = SessionHolder()

    override fun open() {
        holder.isOpen = true
    }

    override fun clear() {
        synchronized(holder) {
            val previous = holder.value as TreeNode?
            if (previous != null) {
                ResourceReleaser.release(previous)
            }
            holder.value = null
        }
    }

    override fun flush() {
        synchronized(holder) {
            val previous = holder.value as TreeNode?
            if (previous != null) {
                ResourceReleaser.release(previous)
            }
            holder.value = null
        }
    }

    /**
     * Works depth-first, parent before children. It always scales from the raw bounds, so running
     * it again gives the same scaled values.
     */
    fun scaleView(viewLight: TreeNode) {
        viewLight.apply {
            scaledLeft = deviceInfo.scale(left)
            scaledRight = deviceInfo.scale(right)
            scaledTop = deviceInfo.scale(top)
            scaledBottom = deviceInfo.scale(bottom)
        }
        viewLight.children.forEach { scaleView(it) }
    }

    override fun loadEntries(
        node: TreeNode,
        stepState: Long
    ): ArrayList<Any> {
        // Scaling runs on every load, before readEntries sees the node.
        scaleView(node)
        return holder.readEntries(node, stepState)
    }
}
