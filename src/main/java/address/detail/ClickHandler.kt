/*
 * Handles clicks on the address-detail screen, with caseIndex choosing the action. Kind 0 copies
 * the view model's feature, commune and complement into tmpStepData, saves it as the
 * SAISIE_ADRESSE_COMPLETE step in the shared view model, then navigates to the address-change
 * screen. Any other kind clears the commune spinner, then resets the form, the fields and the
 * validation.
 */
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
            if (caseIndex == 0) {
                tmpStepData.run {
                    // The typed address is saved as the detailed address, in the chosen commune.
                    feature = adresseDetailleViewModel.feature.value
                    commune = adresseDetailleViewModel.commune.value
                    complement = adresseDetailleViewModel.complement.value
                    // Read from the feature assigned just above, so it is null whenever the view
                    // model holds no feature.
                    detailedAddress = feature?.properties
                }
                sharedViewModel.saveStep(
                    AddressStep.SAISIE_ADRESSE_COMPLETE,
                    tmpStepData
                )
                Navigator.getInstance().navigateTo(ScreenTag.CHANGEMENT_ADRESSE_TAG, null)
            } else {
                binding!!.communeSpinner.adapter = null
                updateCommuneState(false)
                adresseDetailleViewModel.resetForm()
                clearFields()
                adresseDetailleViewModel.updateValidation()
            }
        }
    }
}
