/*
 * Wraps the views of the motif screen's layout; bind finds them under a root view and fails at
 * once if any of them is missing.
 */
package app.motif

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/** Views of layout_rdv_p1_motif_fragment: the notice, the motif list and the next button. */
class LayoutRdvP1MotifFragmentBinding private constructor(
    private val rootView: View,
    val tvInformationMotif: TextView,
    val rvListeMotifs: RecyclerView,
    val btnSuivant: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): LayoutRdvP1MotifFragmentBinding {
            val ids = intArrayOf(R.id.tv_information_motif, R.id.rv_liste_motifs, R.id.btn_suivant)
            // Positions follow the ids, so the casts below read views[0], [1] and [2] as TextView,
            // RecyclerView and Button; a view of another type throws ClassCastException.
            val views = ids.map { ViewBindings.findChildViewById<View>(rootView, it) }
            val missing = views.indexOf(null)
            if (missing >= 0) {
                // getResourceName gives the full name, such as package:id/btn_suivant.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(ids[missing]))
            }
            return LayoutRdvP1MotifFragmentBinding(rootView, views[0] as TextView, views[1] as RecyclerView, views[2] as Button)
        }
    }
}
