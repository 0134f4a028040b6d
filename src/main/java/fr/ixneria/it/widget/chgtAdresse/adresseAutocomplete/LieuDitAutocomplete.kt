/*
 * Locality field built on the shared autocomplete input: it supplies the activity-scoped locality
 * view model through getViewModel and an address feature adapter for the suggestion list.
 * shouldSearch, updateHint and MIN_LENGTH work as in the simple address field, with the same
 * three-character gate.
 */
package fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.suggest.SuggestionAdapter
import app.ui.address.AddressFeatureAdapter
import app.ui.address.LieuDitAutocompleteViewModel
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.widget.autocomplete.ChampSaisieAutocomplete

/**
 * Locality (lieu-dit) field of the detailed address form, with suggestions of the localities of the chosen commune.
 * The view model comes from the host activity, so the screen's own view models can share it.
 */
class LieuDitAutocomplete(context: Context, attrs: AttributeSet) : ChampSaisieAutocomplete<Any?>(context, attrs) {
    private val model: LieuDitAutocompleteViewModel by lazy {
        // Resolved at first use from the activity's store, so every view asking for this class in
        // the same activity gets the same model instance.
        ViewModelProvider(AppUtils.findActivity(context) as ViewModelStoreOwner)[LieuDitAutocompleteViewModel::class.java]
    }

    /** The suggestions show each address feature's locality. */
    override fun createSuggestAdapter(context: Context?, features: List<Any?>): SuggestionAdapter =
        AddressFeatureAdapter(context, features, 0)

    override fun getViewModel(): LieuDitAutocompleteViewModel = model

    /** A search starts from three characters whose first one is accepted. */
    fun shouldSearch(input: CharSequence?): Boolean =
        input != null && input.length >= MIN_LENGTH && matchesInputPattern(input.toString())

    /** Shows the hint over the empty field, or hides it. */
    fun updateHint(text: CharSequence?, visible: Boolean) {
        placeHolder.text = text
        // GONE rather than INVISIBLE, so a hidden hint leaves no empty space above the field.
        placeHolder.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        const val MIN_LENGTH = 3
    }
}
