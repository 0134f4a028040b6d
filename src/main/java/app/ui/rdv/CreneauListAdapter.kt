/*
 * Shows appointment time slots as selectable rows. Selection lives in the wrapped CreneauRDV
 * objects, one per input slot in the same order. select and deselectAll change those flags and
 * refresh only the rows they touch. onBindViewHolder then turns each flag into background, colour
 * and spoken state.
 */
package app.ui.rdv

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.FocusableDelegate
import app.adapter.ClickHandler
import app.binding.ComponentRdvTimeBinding
import fr.ixneria.it.entityto.CreneauP1RVTO
import fr.ixneria.it.fragment.rendezvous.model.CreneauRDV
import fr.ixneria.it.tools.formatLisible

internal class CreneauListAdapter(val listeCreneauxP1RV: List<CreneauP1RVTO>) : RecyclerView.Adapter<CreneauViewHolder>() {
    /**
     * Selection callback set by the owner; it stays null until assigned.
     */
    var onCreneauSelected: ((CreneauP1RVTO) -> Any?)? = null

    val creneaux: List<CreneauRDV> = listeCreneauxP1RV.map { CreneauRDV(it) }.also {
        it.forEach { creneau -> creneau.isSelected = creneau.equals(null) }
    }

    override fun getItemCount(): Int = creneaux.size

    /**
     * Selection drives both the visual style and the spoken "Etat" part, so both are read from the
     * same flag on every bind.
     */
    override fun onBindViewHolder(viewHolder: CreneauViewHolder, rowIndex: Int) {
        val creneau = creneaux[rowIndex]
        val rowBinding = viewHolder.binding
        rowBinding.textViewHeure.text = creneau.heureDebut
        // The click handler gets this row's index and this adapter, so the row can be traced back
        // to its slot.
        viewHolder.itemView.setOnClickListener(ClickHandler(rowIndex, 1, this))
        rowBinding.root.run {
            if (creneau.isSelected) {
                background = context.getDrawable(R.drawable.background_item_rdv_date_selected)
                rowBinding.textViewHeure.setTextColor(ContextCompat.getColor(context, R.color.blue_welcome_message))
            } else {
                background = context.getDrawable(R.drawable.background_item_rdv_date)
                rowBinding.textViewHeure.setTextColor(ContextCompat.getColor(context, R.color.blue_light))
            }
        }
        // The delegate is set on every bind because RecyclerView reuses row views.
        ViewCompat.setAccessibilityDelegate(viewHolder.itemView, FocusableDelegate(true))
        // Builds the spoken label: readable start hour, then position, then state.
        viewHolder.itemView.contentDescription = StringBuilder("").apply {
            append(creneaux[rowIndex].heureDebut?.formatLisible())
            append(" , ")
            // Position is one-based: row index 0 in a list of 5 gives arguments 1 and 5.
            append(
                viewHolder.itemView.context.getString(
                    R.string.rendez_vous_position,
                    rowIndex + 1,
                    creneaux.size
                )
            )
            append(" Etat: ")
            append(
                viewHolder.itemView.context.getString(
                    if (creneaux[rowIndex].isSelected) {
                        R.string.rendez_vous_selected
                    } else {
                        R.string.rendez_vous_unselected
                    }
                )
            )
        }.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreneauViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_rdv_time, parent, false)
        // The row layout must contain the hour label
        val textViewHeure = ViewBindings.findChildViewById<TextView>(view, R.id.textViewHeure)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textViewHeure))
            )
        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        val binding = ComponentRdvTimeBinding(11, view as RelativeLayout, textViewHeure)
        return CreneauViewHolder(binding)
    }

    /**
     * Marks the matching slot selected without clearing the others, so deselectAll must come first
     * to keep a single selection. Nothing happens if no slot matches.
     */
    fun select(creneauP1RV: CreneauP1RVTO) {
        creneaux.find { it == creneauP1RV }?.run {
            isSelected = true
            // indexOf returns the first equal slot, and only that row is redrawn.
            val rdvPositionChanged = creneaux.indexOf(this)
            notifyItemChanged(rdvPositionChanged)
        }
    }

    /**
     * Clears every selected slot and redraws only those rows. With nothing selected it returns
     * without notifying.
     */
    fun deselectAll() {
        creneaux.filter { it.isSelected }.takeIf { it.isNotEmpty() }
            ?.apply {
                map {
                    it.isSelected = false
                    val rdvPositionChanged = creneaux.indexOf(it)
                    notifyItemChanged(rdvPositionChanged)
                }
            }
    }
}
