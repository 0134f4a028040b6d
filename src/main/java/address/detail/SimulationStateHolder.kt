/*
 * A Runnable that copies a field's current text into the form view model as typed text, not as a
 * picked suggestion.
 */
package address.detail

/**
 * Posted by [AdresseTextWatcher] once typing pauses: stores the text of the lieu-dit ([kind] 3)
 * or street (4) field into the address. Does nothing once the view is gone.
 */
internal class SimulationStateHolder(
    private val fragment: AddressDetailFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val views = fragment.binding ?: return
        // Only kind 3 writes the locality; every other kind, not only 4, writes the street.
        if (kind == 3) {
            // chosen false also clears that autocomplete's selection, because the text was typed.
            fragment.adresseDetailleViewModel.updateLocality(views.lieuDit.autoComplete.text.toString(), false)
        } else {
            fragment.adresseDetailleViewModel.updateStreet(views.rue.autoComplete.text.toString(), false)
        }
    }
}
