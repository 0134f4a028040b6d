/*
 * A plain holder of views handed in by its creator, with no lookup here; getRoot returns the
 * ConstraintLayout given as rootView, which is a separate view from clickView.
 */
package app.viewbinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Vues d'une ligne item_point_accueil (point d'accueil d'un organisme) : raison sociale, adresse,
 * case à cocher, zone cliquable et séparateur.
 */
class RowBinding(
    private val rootView: ConstraintLayout,
    val subtitle: TextView,
    val checkbox: CheckBox,
    val clickView: ConstraintLayout,
    val title: TextView,
    val divider: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
