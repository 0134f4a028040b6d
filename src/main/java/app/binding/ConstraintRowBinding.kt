/*
 * Lets a plain ConstraintLayout stand in as a ViewBinding, its root being the layout itself.
 */
package app.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Row of a slot list whose root is a ConstraintLayout. */
class ConstraintRowBinding(private val rootLayout: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
