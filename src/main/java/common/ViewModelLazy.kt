package common

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of the change-address hub (layout fragment_change_address) that its fragment reads back:
 * the continue button, the block and text of the current address and the list of steps.
 */
class ViewModelLazy(
    val root: ConstraintLayout,
    @JvmField var continueButton: Any?,
    @JvmField var addressLayout: Any?,
    @JvmField var recyclerView: Any?,
    @JvmField var addressValue: Any?,
    val kind: Int,
)
