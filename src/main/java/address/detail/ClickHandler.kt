package address.detail

import address.AddressStep
import android.view.View
import app.enummap.Navigator
import fr.ixneria.it.tools.ScreenTag

internal class ClickHandler(
    private val fragment: AddressDetailFragment,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // Index 0 saves the step and navigates; any other index resets the form.
            if (caseIndex == 0) {
                addressData.run {
                    // Clears free-text parts so only the lookup results are saved.
                    lieuDit = null
                    rue = null
                    feature = adresseDetailleViewModel.feature.value
                    communeSelection = adresseDetailleViewModel.communeSelection.value
                    adresseDetailleViewModel.suggestions.value?.let {
                        // An empty suggestion list does not overwrite the suggestions already
                        // stored.
                        if (it.isNotEmpty()) {
                            suggestions = adresseDetailleViewModel.suggestions.value
                        }
                    }
                }
                // The step is saved before navigation so the next screen can read it.
                addressWizardViewModel.value.saveStep(
                    AddressStep.SAISIE_ADRESSE_COMPLETE,
                    addressData
                )
                Navigator.getInstance().navigateTo(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            } else {
                // Detaches the adapter before hiding so stale communes are not shown.
                binding!!.communeSpinner.adapter = null
                setCommuneSpinnerVisible(false)
                adresseDetailleViewModel.resetForm()
                setLoadingVisible(true)
                updateActionState()
            }
        }
    }
}
