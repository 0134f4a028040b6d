/*
 * Limits the base search to streets; the URL-encoded citycode is appended only when it is
 * non-null, so a null code searches streets everywhere.
 */
package app.ui.address

import app.suggest.CustomApiPort
import app.suggest.CustomViewModel
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import java.net.URLEncoder

/**
 * Suggestions of the street field: the streets of the chosen commune ([citycode]).
 */
class RueAutocompleteViewModel : CustomViewModel<Feature, CustomApiPort>() {
    var citycode: String? = null

    override fun searchFilter(): String =
        "&type=street&autocomplete=1" + (citycode?.let { "&citycode=" + URLEncoder.encode(it, "UTF-8") } ?: "")
}
