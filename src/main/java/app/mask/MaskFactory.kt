package app.mask

import app.masking2.TreeNode

/**
 * When required is 0, a null parentMask is allowed and yields NoTextMask; for any other value
 * parentMask must be non-null.
 */
class MaskFactory(val parentMask: TreeNode?, val required: Int) : () -> Any {
    override fun invoke(): Any {
        if (required == 0) {
            if (parentMask != null && parentMask.isHighlighted == true) {
                return if (parentMask.label == "DefaultMask") {
                    NoTextMask.INSTANCE
                } else {
                    Mask("ParentMask")
                }
            }
            return if (parentMask != null && parentMask.isHighlighted == false) {
                UnMask("ParentMask")
            } else NoTextMask.INSTANCE
        }
        // isHighlighted is compared to true and false explicitly, so a null value falls through to
        // NoTextMask.
        if (parentMask!!.isHighlighted == true) {
            return Mask("InstanceOrType")
        }
        return if (parentMask.isHighlighted == false) {
            UnMask("InstanceOrType")
        } else NoTextMask.INSTANCE
    }
}
