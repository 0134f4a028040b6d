/*
 * A ViewBinding over a constraint layout and five child views, with kind saying which layout they
 * came from; getRoot narrows its return type to ConstraintLayout, so callers need no cast.
 */
package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of a layout bound by hand: its root and five children looked up by id. kind tells which
 * layout the views come from (27: an appointment row: date, hours, type icon, motif, type).
 */
class ViewGroupBinding(
    private val rootView: ConstraintLayout,
    val view1: View,
    val view2: View,
    val view3: View,
    val view4: View,
    val view5: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
