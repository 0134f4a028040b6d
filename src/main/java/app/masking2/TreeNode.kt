/*
 * Holds one node of a tree: geometry, colors, text, state flags and masking results, with child
 * nodes kept in children. contentHash folds a fixed subset of these fields into a Long. appendTree
 * and toString print the node and its whole subtree as an indented outline, one line per node.
 */
package app.masking2

import app.camera.TypedHolder
import app.capture.CameraHelpers
import app.widget.ButtonHolder

class TreeNode {

    var id = 0L
    var cellWidth = 0
    var cellHeight = 0
    var posX = 0
    var posY = 0
    var backgroundColor = 0
    var textColor = 0
    var textStyle = 0
    var gravity = 0
    var inputType = 0
    var className: String? = null
    var bitmapData: ByteArray? = null
    var masked = false
    var alpha = 0f
    var visible = false
    val children = ArrayList<TreeNode>()
    var clickable = false
    var text: CharSequence? = null
    var hint: CharSequence? = null
    var contentDescription: CharSequence? = null
    var drawableName: String? = null
    var timestamp = 0L
    var zIndex = 0
    var translationX = 0f
    var translationY = 0f
    var focused = false
    var selected = false
    var enabled = false
    var scrollable = false
    /**
     * Null means no checked state; contentHash treats null and false alike, so only true changes
     * the hash.
     */
    var checked: Boolean? = null
    var tag: String? = null
    var viewIdName: String? = null
    var path: String? = null
    var buttonHolder: ButtonHolder? = null
    var scaleX = 0f
    var scaleY = 0f
    /** Set by the masking pass: true masked, false unmasked, null undecided. */
    var highlighted: Boolean? = null
    /** The source of the masking decision, e.g. "DefaultMask". */
    var label: String? = null

    companion object {
        @JvmField
        val TYPED_HOLDER = TypedHolder(22)

        @JvmField
        val CAMERA_HELPERS = CameraHelpers
    }

    // Hash over the geometry and the displayed content of this node (children excluded)
    fun contentHash(): Long {
        // Each step multiplies by 31 and adds the next field, wrapping silently on Long overflow.
        // The id, colors, zIndex, translation, scale, masking fields and children never affect the
        // result.
        var hash = cellWidth.toLong()
        hash = hash * 31 + cellHeight
        hash = hash * 31 + posX
        hash = hash * 31 + posY
        hash = hash * 31 + (if (visible) 1 else 0)
        // Raw float bits are used, so 0.0f and -0.0f give different hashes even though they
        // compare equal.
        hash = hash * 31 + alpha.toBits()
        hash = hash * 31 + (if (clickable) 1 else 0)
        hash = hash * 31 + (if (checked == true) 1 else 0)
        hash = hash * 31 + (text?.hashCode() ?: 0)
        hash = hash * 31 + (drawableName?.hashCode() ?: 0)
        hash = hash * 31 + (hint?.hashCode() ?: 0)
        hash = hash * 31 + (contentDescription?.hashCode() ?: 0)
        return hash
    }

    /**
     * The indent argument prefixes this node's line, and childIndent is the base that each child's
     * prefix is built on. For a root with two children, both child lines start with "├── ".
     * Grandchildren of the first child start with "│   ├── ", and those of the last child start
     * with "    ├── ".
     */
    fun appendTree(builder: StringBuilder, indent: String, childIndent: String) {
        builder.append(indent)
        builder.append("id=").append(id)
        builder.append(" path=").append(path)
        // Writes position then size, e.g. posX 10, posY 20, 100 by 50 gives "pos=10,20;100,50".
        builder.append(" pos=").append(posX).append(',').append(posY)
                .append(';').append(cellWidth).append(',').append(cellHeight).append('\n')
        for ((i, child) in children.withIndex()) {
            val last = i == children.size - 1
            child.appendTree(builder, childIndent + "├── ", childIndent + if (last) "    " else "│   ")
        }
    }

    override fun toString(): String {
        // The capacity of 300 only presizes the buffer; it grows as deep trees need.
        val builder = StringBuilder(300)
        appendTree(builder, "", "")
        return builder.toString()
    }
}
