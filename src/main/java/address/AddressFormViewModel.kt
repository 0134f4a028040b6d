/*
 * Holds the detailed address form as LiveData and keeps the validation flag in line with it. A
 * postcode lookup fills communes. setCommune writes the city into the feature's properties, gives
 * its code to both autocomplete view models, opens the street and lieu-dit fields and checks
 * validation again; resetCommunes undoes all of this. Street and lieu-dit come either from typing
 * (chosen false, which clears that autocomplete's selection) or from a picked suggestion (chosen
 * true). Every setter except lookupCommunes ends by calling updateValidation.
 */
package address

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.http.GeoApi
import app.suggest.CoroutineRunner
import app.ui.address.LieuDitAutocompleteViewModel
import app.ui.address.RueAutocompleteViewModel
import fr.ixneria.it.tools.apiadressedatagouv.model.Commune
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.tools.apiadressedatagouv.model.Properties

/**
 * State of the detailed French address screen: the address being typed ([feature]), the communes
 * of its postcode ([communes]) and the chosen one ([commune]), the [complement], whether the street
 * and lieu-dit fields are open ([streetState], [lieuDitState]) and whether the form can be sent
 * ([validation]). A suggestion chosen in the street or lieu-dit field (while its owner is alive)
 * is copied into the address.
 */
class AddressFormViewModel(
    application: Application,
    val geoApi: GeoApi,
    val rueAutocompleteViewModel: RueAutocompleteViewModel,
    rueOwner: LifecycleOwner?,
    val lieuDitAutocompleteViewModel: LieuDitAutocompleteViewModel,
    lieuDitOwner: LifecycleOwner?,
) : AndroidViewModel(application) {
    /** True once the communes of the typed postcode are known. */
    val postalCodeCheck = MutableLiveData<Boolean>()
    /**
     * Null after the postcode changes and before a lookup has answered.
     */
    val communes = MutableLiveData<List<Commune>?>()
    val commune = MutableLiveData<Commune?>()
    val streetState = MutableLiveData<Boolean>()
    val lieuDitState = MutableLiveData<Boolean>()
    val validation = MutableLiveData<Boolean>()
    /**
     * Starts with empty properties, so the setters can write fields before any lookup.
     */
    val feature = MutableLiveData<Feature>(Feature(Properties()))
    val complement = MutableLiveData<String?>()
    val communeRunner = CoroutineRunner()

    init {
        if (rueOwner != null) {
            // A picked suggestion is written with chosen true, so the choice just made is kept; a
            // null street is written as "".
            rueAutocompleteViewModel.selectedItem.observe(rueOwner, Observer {
                (it as Feature?)?.properties?.let { chosen -> updateStreet(chosen.street ?: "", true) }
            })
        }
        if (lieuDitOwner != null) {
            lieuDitAutocompleteViewModel.selectedItem.observe(lieuDitOwner, Observer {
                (it as Feature?)?.properties?.let { chosen -> updateLocality(chosen.locality ?: "", true) }
            })
        }
    }

    private fun properties(): Properties {
        // Fills in a missing feature or properties in place, so later writes always reach
        // feature.value. Setting a new Feature notifies feature's observers, but filling in its
        // properties does not.
        val current = feature.value ?: Feature().also { feature.value = it }
        return current.properties ?: Properties().also { current.properties = it }
    }

    /** Asks the geographic service for the communes of [postcode]. */
    suspend fun lookupCommunes(postcode: String) {
        val found = geoApi.getCommunes(postcode)
        // Sets LiveData values directly, so this must resume on the main thread. If getCommunes
        // throws, neither communes nor postalCodeCheck changes.
        communes.value = ArrayList(found)
        postalCodeCheck.value = true
    }

    /** The chosen commune becomes the address's city; its streets and lieux-dits are searched. */
    fun setCommune(chosen: Commune) {
        commune.value = chosen
        properties().apply {
            city = chosen.nom
            citycode = chosen.code
        }
        rueAutocompleteViewModel.citycode = chosen.code
        lieuDitAutocompleteViewModel.citycode = chosen.code
        checkFields()
        updateValidation()
    }

    /** The postcode changed: no commune is known any more. */
    fun resetCommunes() {
        communes.value = null
        commune.value = null
        // Only city and citycode are cleared; street and locality stay. Validation then becomes
        // false because commune is null.
        properties().apply {
            city = null
            citycode = null
        }
        checkFields()
        updateValidation()
    }

    /** Starts the form again from an empty address. */
    fun resetForm() {
        // A new Feature replaces the old one instead of its fields being cleared, and
        // resetCommunes then works on the new one.
        feature.value = Feature(Properties())
        complement.value = null
        resetCommunes()
    }

    fun updateStreet(street: String, chosen: Boolean) {
        properties().street = street
        // Typed text clears the autocomplete's selection. That null reaches the observer set up in
        // init, whose let skips it, so there is no loop.
        if (!chosen) rueAutocompleteViewModel.selectedItem.value = null
        updateValidation()
    }

    fun updateLocality(locality: String, chosen: Boolean) {
        properties().locality = locality
        if (!chosen) lieuDitAutocompleteViewModel.selectedItem.value = null
        updateValidation()
    }

    /** The street and lieu-dit fields are open once a commune is chosen. */
    fun checkFields() {
        // Both fields open or close together, depending only on whether a commune is chosen.
        val open = commune.value != null
        streetState.value = open
        lieuDitState.value = open
    }

    /** Sendable with a postcode of 5 digits, a chosen commune and a street or a lieu-dit. */
    fun updateValidation() {
        val p = feature.value?.properties
        // The regex must match the whole postcode. For example, "75001" with a chosen commune and
        // street "rue A" is valid even with a blank locality, while "7500", or a null postcode, is
        // not.
        validation.value = p != null && p.postcode?.matches(Regex("\\d{5}")) == true &&
            commune.value != null && (!p.street.isNullOrBlank() || !p.locality.isNullOrBlank())
    }
}
