/*
 * A ViewBinding over a relative layout and one child view; getRoot narrows its return type to
 * RelativeLayout, which spares callers a cast.
 */
package bindings

import android.view.View
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of a layout bound by hand: its root and one child looked up by id. kind tells which layout
 * the views come from (12: a motif row with its radio button).
 */
class ViewPairBinding(val kind: Int, private val rootView: RelativeLayout, val view1: View) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
