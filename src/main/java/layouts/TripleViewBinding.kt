/*
 * Holds views handed to its constructor and inflates nothing itself. getRoot returns the root
 * typed as a ConstraintLayout, not a plain View.
 */
package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of a row with three views in layout order; kind names the layout it was made from. */
class TripleViewBinding(
    private val rootView: ConstraintLayout,
    val view1: View,
    val view2: View,
    val view3: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
