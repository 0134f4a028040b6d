/*
 * Backs the autocomplete dropdown, drawing each entry as a row labelled by toLabel, which
 * subclasses override to format their own types and which falls back to toString.
 */
package app.suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

/**
 * The adapter for autocomplete entries.
 */
open class SuggestionAdapter(context: Context?, objects: List<Any?>) :
    ArrayAdapter<Any?>(context,0, objects){


    open fun toLabel(obj: Any?): String {
        return obj.toString()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(getContext())
        val convertView = ListItemSuggestionAdapterBinding.inflate(inflater, parent, false)
        val itemPosition = getItem(position)
        val itemLibelle = toLabel(itemPosition)
        convertView.itemLibelle.setText(
            itemLibelle
        )
        // Hides the divider only under the last row, for example the entry at index 2 of 3.
        if(getPosition(itemPosition) == getCount()-1){
            convertView.dividerView.visibility = View.GONE
        } else{
            convertView.dividerView.visibility = View.VISIBLE
        }
        convertView.suggestionItem.setFocusable(false);
        // The description adds the 1-based position and the total, so the second of three entries
        // passes 2 and 3.
        convertView.suggestionItem.setContentDescription(toLabel(itemPosition) + ", " + getContext().getResources().getString(R.string.champ_autocomplete_pos, getPosition(itemPosition)+1, getCount()));

        return convertView.suggestionItem
    }
}
