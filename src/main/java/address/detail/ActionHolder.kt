package address.detail

import android.widget.Button
import fr.ixneria.it.R
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.AdresseSimplifieeAutocomplete

/**
 * Callbacks of [SimpleAddressFragment]: kind 0 enables the next button once an address is chosen,
 * kind 1 shows a failed search (its message id, or the default one) under the address field.
 */
class ActionHolder(private val fragment: SimpleAddressFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        when (kind) {
            0 -> (binding.inputView as Button).isEnabled = value != null
            else -> (binding.scrollView as AdresseSimplifieeAutocomplete)
                .setErrorVisible(fragment.getString(value as Int? ?: R.string.adresse_recherche_erreur), true)
        }
    }
}
