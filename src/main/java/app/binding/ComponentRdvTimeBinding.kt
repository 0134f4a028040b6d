/*
 * A hand-built view binding: the constructor takes views already found, and getRoot returns the
 * row's RelativeLayout.
 */
package app.binding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Row of an appointment slot list (layout component_rdv_time): the hour label. */
class ComponentRdvTimeBinding(
    @JvmField val kind: Int,
    private val rootLayout: RelativeLayout,
    @JvmField val textViewHeure: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
