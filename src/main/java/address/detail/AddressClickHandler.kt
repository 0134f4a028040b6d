package address.detail

import android.view.View

import address.AddressStep
import address.data.AddressData

import app.enummap.Navigator

import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.apiadressedatagouv.model.Feature
import fr.ixneria.it.widget.ChampSaisieNew
import fr.ixneria.it.widget.chgtAdresse.adresseAutocomplete.AdresseSimplifieeAutocomplete

/**
 * Click listener of [SimpleAddressFragment].
 *
 * - [kind] = 0: clear the autocomplete field and give it the focus again, with accessibility events.
 * - any other [kind]: store the entered address and go on to the next step.
 */
class AddressClickHandler(
    val owner: SimpleAddressFragment,
    val kind: Int
) : View.OnClickListener {

    /**
     * Relies on the fragment binding being non-null, so clicks must only come while the fragment
     * view exists.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Clear the autocomplete field
                val autoComplete = owner.binding!!.scrollView
                        as AdresseSimplifieeAutocomplete
                autoComplete.binding.champAutocomplete.setText("")
                val field = (owner.binding!!.scrollView as AdresseSimplifieeAutocomplete).autoComplete!!
                field.requestFocus()
                // Events 4 and 8 are the view-selected and view-focused accessibility event types,
                // so screen readers announce the field that was just cleared.
                field.sendAccessibilityEvent(4)
                field.sendAccessibilityEvent(8)
            }
            else -> {
                // Save the entered address and go to the next screen
                val viewModel = owner.rechercheAdresseViewModel
                // The typed complement is copied into the view model first, so the saved step data
                // below reads the current text and not a stale value.
                viewModel.saisie = (owner.binding!!.container as ChampSaisieNew).saisie
                val feature = owner.rechercheAdresseViewModel.selectedFeature.value
                val address = owner.rechercheAdresseViewModel.saisie
                // Only the selected feature and the typed text are stored; the other fields of the
                // step data stay null.
                owner.stepData = AddressData(feature, null, address, null, null)
                // The step state is saved before navigating so the next screen can read it.
                owner.stepViewModel.value.setStepState(
                    AddressStep.SAISIE_ADRESSE_COMPLETE,
                    owner.stepData
                )
                Navigator.getInstance().navigateTo(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            }
        }
    }
}
