/*
 * A factory that builds the simple screen's view model from the autocomplete view model and an
 * optional owner.
 */
package address

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.suggest.CustomViewModel

/**
 * Makes the [AddressAutocompleteViewModel] of the simple address screen from its autocomplete
 * field's view model.
 */
class AutocompleteFactory(
    private val application: Application,
    private val autocompleteViewModel: CustomViewModel<*, *>,
    private val owner: LifecycleOwner?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read and the cast is unchecked, so ask this factory only for
     * AddressAutocompleteViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddressAutocompleteViewModel(application, autocompleteViewModel, owner) as T
}
