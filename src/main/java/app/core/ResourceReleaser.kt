package app.core

import app.masking2.TreeNode

object ResourceReleaser {
    fun release(viewLight: TreeNode) {
        val children = viewLight.children
        val childrenSize = children.size
        var index = 0
        // Children are reset depth-first; the list is then cleared, so only this node is passed to
        // release.
        while (index < childrenSize) {
            release(children[index])
            index++
        }

        viewLight.nodeId = 0
        viewLight.width = 0
        viewLight.height = 0
        viewLight.posX = 0
        viewLight.posY = 0

        viewLight.depth = 0
        viewLight.index = 0
        viewLight.count = 0
        viewLight.rank = 0
        viewLight.scaleY = 0f

        viewLight.level = 0
        viewLight.weight = 0.0f
        viewLight.bold = false
        // italic resets to true, not false.
        viewLight.italic = true

        viewLight.title = null
        viewLight.data = null
        viewLight.primaryText = null
        viewLight.secondaryText = null
        viewLight.tooltip = null
        viewLight.tag = null

        // timestamp and flags reset to -1, not 0.
        viewLight.timestamp = -1
        viewLight.flags = -1

        children.clear()
        viewLight.style = null

        viewLight.locked = false
        viewLight.visible = false

        // scaleX resets to 1 while scaleY resets to 0.
        viewLight.scaleX = 1.0f

        viewLight.expanded = false

        viewLight.selected = false
        viewLight.checked = false

        viewLight.highlighted = null
        viewLight.label = null
        viewLight.description = null

        viewLight.path = null

        viewLight.offsetX = 0.0f
        viewLight.offsetY = 0.0f

        // Release comes last, after every field has been reset.
        TreeNode.BRANCH_STYLE.release(viewLight)
    }
}
