/*
 * Shows address suggestions as a clickable list, one row per feature, with the title set to the
 * feature's label. Rows are inflated through a generic ViewHolder factory that takes a binding
 * inflate function, and the title is found by id. Each title gets an accessibility description
 * built from the label and the total suggestion count. A tap on a title goes straight to the
 * listener with the clicked view and the row position, and the caller decides what to do with it.
 */
package fr.ixneria.it.adapter.profil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import fr.ixneria.it.activity.R
import fr.ixneria.it.activity.databinding.ItemAutoAdresseLayoutBinding
import fr.ixneria.it.entityto.FeatureCollectionTO
import fr.ixneria.it.tools.UtilsAccessibility

class AutoCompleteAddressAdapterPO(
    items: List<FeatureCollectionTO.FeatureTO>,
    val listener: OnItemAddressClickListener)
    : RecyclerView.Adapter<AutoCompleteAddressAdapterPO.ViewHolder>() {

    /**
     * Holds any ViewBinding rather than one layout type, so create can take an inflate function
     * reference such as the generated inflate of a binding class.
     */
    class ViewHolder(itemView: ViewBinding) : RecyclerView.ViewHolder(itemView.root) {
        companion object {

            fun create(parent: ViewGroup,
                       block: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding): ViewHolder {
               val inflater = LayoutInflater.from(parent.context)
               // Passes false for attach-to-root because RecyclerView adds the row view to the
               // parent itself.
               return ViewHolder(block(inflater, parent, false))
            }
        }
        val itemView = itemView
    }

    val items = items
    interface OnItemAddressClickListener {
        fun clickListAutoComplete(item: View, position: Int)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        return ViewHolder.create(
            parent,
            ItemAutoAdresseLayoutBinding::inflate
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val itemView = holder.itemView.root
        // When properties is null, the title's text, delegate and description are left untouched,
        // but the click listener below is still attached.
        if (getItem(position).properties != null) {
            itemView.findViewById<TextView>(R.id.titre).setText(getItem(position).properties.label)
            itemView.findViewById<TextView>(R.id.titre).accessibilityDelegate = UtilsAccessibility.getAccessibilityDelegate(itemView.context.getString(
                R.string.adresse_result_accessibility_suffix))
            itemView.findViewById<TextView>(R.id.titre).contentDescription =
                ajouterTexteAccessibilite(
                    getItem(position).properties.label,
                    itemView.context
                )
        }
        itemView.findViewById<TextView>(R.id.titre).setOnClickListener {
            // The position passed is the one captured when this row was bound.
            listener.clickListAutoComplete(it, position)
        }
    }

    fun getItem(position: Int) : FeatureCollectionTO.FeatureTO {
        return items[position]
    }

    private fun ajouterTexteAccessibilite(
        texteAccessibiliteMilieu: String,
        context: Context
    ): StringBuilder {
        // Builds "<label>, <count text>", where the count text is the plural-free string resource
        // formatted with the current itemCount, for example the whole list size of 5.
        return StringBuilder().append(texteAccessibiliteMilieu).append(", ").append(context.resources.getString(
                R.string.liste_item_count_adress_auto,
                itemCount
        ))
    }

}
