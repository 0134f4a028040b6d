/*
 * A view model that copies the autocomplete field's chosen item into selectedFeature and holds the
 * typed complement.
 */
package address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.suggest.CustomViewModel
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature

/**
 * State of the simple address screen: the address chosen among the suggestions of its
 * autocomplete field ([selectedFeature], which follows the field's chosen item while [owner] is
 * alive) and the typed complement ([saisie]).
 */
class AddressAutocompleteViewModel(
    application: Application,
    val autocompleteViewModel: CustomViewModel<*, *>,
    owner: LifecycleOwner?,
) : AndroidViewModel(application) {
    val selectedFeature = MutableLiveData<Feature?>()
    var saisie: String? = null

    init {
        // Without an owner nothing is observed, so selectedFeature changes only when it is set
        // directly.
        if (owner != null) {
            // The chosen item is cast to Feature; clearing the choice (null) also clears
            // selectedFeature.
            autocompleteViewModel.selectedItem.observe(owner, Observer { selectedFeature.value = it as Feature? })
        }
    }
}
