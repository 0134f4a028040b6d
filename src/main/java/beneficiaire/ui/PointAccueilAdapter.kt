/*
 * Lists welcome points with a checkbox each and sends row taps to the search fragment.
 * onCreateViewHolder inflates the row and looks up its child views in a fixed order, either
 * building a RowBinding and holder or throwing with the name of the first missing view.
 * onBindViewHolder fills title, address and checkbox from the item, builds a spoken description
 * and hides the divider on the last row.
 */
package beneficiaire.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.clicks2.OrganismeSearchFragment
import app.viewbinding.RowBinding
import fr.ixneria.it.R
import fr.ixneria.it.entityro.demandes.css.PointAccueilCSS

class PointAccueilAdapter(
    val points: ArrayList<PointAccueilCSS>,
    val listener: OrganismeSearchFragment,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Overwritten on each inflation; every holder keeps its own RowBinding.
     */
    var binding: RowBinding? = null

    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount() = points.size

    override fun getItemId(position: Int) = points[position].id

    /**
     * One view type per position, so holders are only reused for their own position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_point_accueil, parent, false)
        // Tracks the view being looked up, so the error can name the missing one
        var missingId = R.id.point_accueil_adresse
        // Each step sets missingId before its lookup, so if the checkbox is absent the error names
        // point_accueil_checkbox.
        val subtitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.point_accueil_adresse)
        if (subtitle != null) {
            missingId = R.id.point_accueil_checkbox
            val checkbox = ViewBindings.findChildViewById<CheckBox>(itemView, R.id.point_accueil_checkbox)
            if (checkbox != null) {
                missingId = R.id.point_accueil_textes
                // This LinearLayout is only checked for presence; it is not passed to RowBinding.
                if (ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.point_accueil_textes) != null) {
                    missingId = R.id.point_accueil_layout
                    val clickView = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.point_accueil_layout)
                    if (clickView != null) {
                        missingId = R.id.point_accueil_raison_sociale
                        val title = ViewBindings.findChildViewById<TextView>(itemView, R.id.point_accueil_raison_sociale)
                        if (title != null) {
                            missingId = R.id.point_accueil_separateur
                            val divider = ViewBindings.findChildViewById<View>(itemView, R.id.point_accueil_separateur)
                            if (divider != null) {
                                binding = RowBinding(
                                    itemView as ConstraintLayout,
                                    subtitle, checkbox, clickView, title, divider
                                )
                                return PointAccueilViewHolder(this, binding!!)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(itemView.resources.getResourceName(missingId)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only for holders made by this adapter's onCreateViewHolder.
        val h = holder as PointAccueilViewHolder
        val item = points[position]
        /*
    			 * Affectation des valeurs aux éléments graphiques.
    			 */
        h.binding.title.text = item.organisme?.raisonSociale
        h.binding.subtitle.text = item.adresse?.adresse
        // The checkbox only mirrors item.isSelected; nothing here changes that flag.
        h.binding.checkbox.isChecked = item.isSelected

        // Null names or addresses become empty strings; for the 3rd of 4 points, the position
        // string gets 3 and 4.
        val type = if (item.isSelected) h.adapter.context.getString(R.string.point_accueil_selectionne) else h.adapter.context.getString(R.string.point_accueil_non_selectionne)
        val raisonSociale = item.organisme?.raisonSociale ?: ""
        val adresse = item.adresse?.adresse ?: ""
        val indice = h.adapter.context.getString(R.string.point_accueil_position, position + 1, h.adapter.points.size)
        h.binding.clickView.contentDescription = "$type $raisonSociale, $adresse $indice"

        // An empty list is never bound, so -1 is never compared.
        val last = h.adapter.points.size - 1

        if (position == last)
            h.binding.divider.visibility = View.GONE
        else
            h.binding.divider.visibility = View.VISIBLE

        // The listener receives the item captured at bind time, and selection changes are left to
        // it.
        h.binding.clickView.setOnClickListener { h.adapter.listener.onPointSelected(item) }
    }
}
