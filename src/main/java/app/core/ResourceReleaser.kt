/*
 * Resets every field of a TreeNode subtree to a default value, children first, and then passes
 * each node to TreeNode.TYPED_HOLDER.release.
 */
package app.core

import app.masking2.TreeNode

object ResourceReleaser {
    fun release(viewLight: TreeNode) {
        val children = viewLight.children
        // Size is read once; releasing a child clears only that child's own list, so this list
        // keeps its size during the loop.
        val childrenSize = children.size
        var index = 0
        while (index < childrenSize) {
            release(children[index])
            index++
        }

        viewLight.id = 0
        viewLight.cellWidth = 0
        viewLight.cellHeight = 0
        viewLight.posX = 0
        viewLight.posY = 0

        viewLight.backgroundColor = 0
        viewLight.textColor = 0
        viewLight.textStyle = 0
        viewLight.gravity = 0
        viewLight.scaleY = 0f

        viewLight.inputType = 0
        viewLight.alpha = 0.0f
        viewLight.masked = false
        // enabled resets to true, not false.
        viewLight.enabled = true

        viewLight.className = null
        viewLight.bitmapData = null
        viewLight.text = null
        viewLight.hint = null
        viewLight.contentDescription = null
        viewLight.tag = null

        // timestamp and zIndex reset to -1, not 0.
        viewLight.timestamp = -1
        viewLight.zIndex = -1

        // The list is cleared only after every child has been released, so no child is dropped
        // before it is reset.
        children.clear()
        viewLight.buttonHolder = null

        viewLight.focused = false
        viewLight.visible = false

        viewLight.scaleX = 1.0f

        viewLight.scrollable = false

        viewLight.selected = false
        viewLight.checked = false

        viewLight.highlighted = null
        viewLight.label = null
        viewLight.viewIdName = null

        viewLight.path = null

        viewLight.translationX = 0.0f
        viewLight.translationY = 0.0f

        // Handed over last, once every field of this node and its subtree has been reset.
        TreeNode.TYPED_HOLDER.release(viewLight)
    }
}
