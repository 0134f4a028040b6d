/*
 * A factory that builds the form view model with the geographic service, both autocomplete view
 * models and their optional owners.
 */
package address

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.http.GeoApi
import app.ui.address.LieuDitAutocompleteViewModel
import app.ui.address.RueAutocompleteViewModel

/** Makes the [AddressFormViewModel] of the detailed address screen with its services and fields. */
class AddressViewModelFactory(
    private val application: Application,
    private val geoApi: GeoApi,
    private val rueViewModel: RueAutocompleteViewModel,
    private val rueOwner: LifecycleOwner?,
    private val lieuDitViewModel: LieuDitAutocompleteViewModel,
    private val lieuDitOwner: LifecycleOwner?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never read and the cast is unchecked, so this factory must only be asked for
     * AddressFormViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AddressFormViewModel(application, geoApi, rueViewModel, rueOwner, lieuDitViewModel, lieuDitOwner) as T
}
