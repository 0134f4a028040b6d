/*
 * Handles a tap on a dropdown entry by taking the entry at the tapped position from the field's
 * current adapter. It then clears focus from the text view, records the entry as the field's
 * selection and hides the soft keyboard.
 */
package app.suggest

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete

/**
 * Dispatches onItemClick events to the selected entries, it ensures the hide keyboard is called.
 *
 */
class SuggestionItemClickListener<E>(
    private val autocomplete: ChampSaisieAutocomplete<E>,
    private val autoCompleteTextView: AutoCompleteTextView
) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        @Suppress("UNCHECKED_CAST")
        val value = autocomplete.binding.autoCompleteTextView.adapter.getItem(position) as E
        autoCompleteTextView.clearFocus()
        autocomplete.setSelectedItem(value)
        AppUtils.hideKeyboard(autocomplete.getContext(), autoCompleteTextView)
    }
}
