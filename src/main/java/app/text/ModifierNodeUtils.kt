package app.text

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.includeSelfInTraversal

/**
 * Contains utility methods that extend the ability for the Compose Modifier API to function, such
 * as traversing the coordinator to find specific nodes.
 */
internal object ModifierNodeUtils {

    /**
     * Removes and returns the last node of the given vector. Returns null if the vector is null or
     * empty.
     */
    fun peekNode(list: MutableVector<Modifier.Node>?): Modifier.Node? = list?.run {
        // Taking from the end makes the vector act as a stack, and the returned node is no longer
        // in it.
        if (size == 0) null else removeAt(size - 1)
    }

    /**
     * Gets the [NodeCoordinator] for the given node and [NodeKind]. If the node is the tail of its
     * coordinator and the kind includes the node itself, the wrapped coordinator is returned.
     */
    fun getCoordinatorFor(delegatableNode: DelegatableNode, kind: NodeKind<*>): NodeCoordinator {
        val containedTreeNode = delegatableNode as Modifier.Node
        // Throws NullPointerException if the node has no coordinator.
        var coordinator = containedTreeNode.node.coordinator!!
        // When this node is its coordinator's tail and the kind counts the node itself, that
        // coordinator is skipped for the wrapped one. If there is none, this throws.
        if (coordinator.tail === containedTreeNode && kind.includeSelfInTraversal) {
            coordinator = coordinator.wrapped!!
        }
        return coordinator
    }

    /**
     * Returns the [LayoutNode] of the coordinator of [delegatableNode]. Throws if the node has no
     * coordinator.
     */
    fun getCoordinatorChild(delegatableNode: DelegatableNode): LayoutNode {
        // The cast assumes every DelegatableNode passed in is a Modifier.Node, and throws
        // otherwise.
        val coordinator = checkNotNull((delegatableNode as Modifier.Node).node.coordinator) {
            "Cannot obtain node coordinator. Is the Modifier.Node attached?"
        }
        return coordinator.layoutNode
    }

}
