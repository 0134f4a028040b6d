/*
 * Picks a mask result from the parent node's highlighted flag; required selects whether the label
 * is ParentMask or InstanceOrType.
 */
package app.mask

import app.masking2.TreeNode

class MaskFactory(val parentMask: TreeNode?, val required: Int) : () -> Any {
    override fun invoke(): Any {
        // With required 0, a missing parent or a null flag gives NoTextMask, and so does a
        // highlighted parent labelled DefaultMask.
        if (required == 0) {
            if (parentMask != null && parentMask.highlighted == true) {
                return if (parentMask.label == "DefaultMask") {
                    NoTextMask
                } else {
                    Mask("ParentMask")
                }
            }
            return if (parentMask != null && parentMask.highlighted == false) {
                UnMask("ParentMask")
            } else NoTextMask
        }
        // Any nonzero required needs a parent, because a null one throws here.
        if (parentMask!!.highlighted == true) {
            return Mask("InstanceOrType")
        }
        return if (parentMask.highlighted == false) {
            UnMask("InstanceOrType")
        } else NoTextMask
    }
}
