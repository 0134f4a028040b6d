/*
 * Serves as the autocomplete field's callback, with the action code fixed at construction deciding
 * what each call does. Code 0 installs a new suggestion adapter for a list, 1 shows or hides the
 * loader, and 2 enables or disables the input. Any other code forwards an Int error code to
 * onErrorAction. The argument is cast to whatever the chosen action expects.
 */
package app.suggest

import android.view.View
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete

/**
 * To dispatch the autocomplete callbacks.
 */
class SuggestionCallback<E>(
    private val autocomplete: ChampSaisieAutocomplete<E>,
    private val action: Int
) :
    (Any?) -> Unit {

    override fun invoke(obj : Any?) {
        when(action){
            // suggestions loaded
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = obj as List<E>
                autocomplete.suggestAdapter = autocomplete.createSuggestAdapter(autocomplete.getContext(), entries)
                autocomplete.binding.autoCompleteTextView.setAdapter(autocomplete.suggestAdapter)
                autocomplete.suggestAdapter.notifyDataSetChanged()
            }
            // loader visibility
            1 -> {
                val isLoading = obj as Boolean?
                autocomplete.binding.loader.visibility = if (isLoading == true) View.VISIBLE else View.INVISIBLE
            }
            // field enabled state
            2 -> {
                // A null value leaves the enabled state as it is.
                val toBeToggled = obj as Boolean?
                if (toBeToggled != null) {
                    autocomplete.binding.autoCompleteTextView.isEnabled = toBeToggled
                }
            }
            // error
            else -> {
                val info = obj as Int?
                autocomplete.onErrorAction.invoke(info)
            }

        }

    }
}
