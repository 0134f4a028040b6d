/*
 * Uses an explicit stack instead of recursion.
 */
package app.core

import app.screen.ScreenNode
import app.viewtree.ViewNode

/** Searches a screen's node tree for the nodes that a selector accepts. */
object AddressDetailFragment {

    /**
     * Depth-first, parents before children. [includeRoot] tests the root itself too; [visibleOnly]
     * skips hidden nodes with their subtrees; a positive [limit] stops after that many nodes. The
     * selector accepts a node by returning true. [mask] tells which arguments the caller left at
     * their defaults. Returns null when no node is accepted.
     */
    fun findNodes(
        root: ScreenNode,
        includeRoot: Boolean,
        visibleOnly: Boolean,
        limit: Int,
        selector: (Any?) -> Any?,
        mask: Int,
    ): List<ScreenNode>? {
        val found = ArrayList<ScreenNode>()
        // Each entry pairs a node with whether to test it; only the root can go untested.
        val stack = ArrayDeque<Pair<ScreenNode, Boolean>>()
        stack.addLast(root to includeRoot)
        while (stack.isNotEmpty()) {
            val (node, test) = stack.removeLast()
            // A node that is not a ViewNode passes this check, since null is not false.
            if (visibleOnly && (node as? ViewNode)?.isVisible() == false) continue
            if (test && selector(node) == true) {
                found.add(node)
                // Checked only after a match: with limit 2 the search stops at the second accepted
                // node.
                if (limit > 0 && found.size >= limit) break
            }
            // Pushed in reverse so the first child pops next; children [a, b] are visited a, then
            // b.
            node.children.asReversed().forEach { stack.addLast(it to true) }
        }
        return found.ifEmpty { null }
    }
}
