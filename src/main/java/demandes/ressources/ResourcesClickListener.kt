/*
 * Reacts to taps on RessourcesFragment views, reading and changing that fragment's tmpStepData,
 * viewModel, binding and detailsVisible. The send path ends in a service call whose answer reaches
 * the fragment's callback.
 */
package demandes.ressources

import android.view.View
import app.css.CssStep
import fr.ixneria.it.entityro.demandes.css.CSSRecupDRMRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import app.beneficiary.RessourcesStepData
import app.ui.BaseActivity

/**
 * Kind 0 sends the declared resources, any other kind toggles the details block.
 */
class ResourcesClickListener(owner: RessourcesFragment, kind: Int) : View.OnClickListener {

    val owner: RessourcesFragment
    val kind: Int

    init {
        this.kind = kind
        this.owner = owner
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val screen = owner.activity as BaseActivity?
                screen?.showProgress()
                // Saves the working copy as the step's draft before the step data is read back two
                // lines later, so the request is built from what the user just chose.
                owner.viewModel.setDraftStepData(CssStep.RESSOURCES, owner.tmpStepData)
                val viewModel = owner.viewModel
                val stepData = viewModel.getStepData(CssStep.RESSOURCES) as RessourcesStepData
                // Each beneficiary is cloned so that stripping the NIR key below changes only the
                // request's copies, not the objects held in the view model.
                val beneficiaires = stepData.beneficiaires.map { original -> original.clone() }
                for (beneficiaire in beneficiaires) {
                    beneficiaire.nir = AppUtils.stripNirKey(beneficiaire.nir)
                }
                val request = CSSRecupDRMRequest(beneficiaires, viewModel.currentDayStamp, viewModel.lastDayOfPreviousMonth)
                // The callback copies results back onto tmpStepData by position, so this list must
                // keep the same order as tmpStepData.beneficiaires.
                ServiceCalls.sendRequest(true, request, ApiOperation.EVVOVEX_CSS_RECUP_DRM, owner.callback, owner)
            }
            else -> {
                // The flag is flipped before updateExpandState, which sets the content description
                // that is announced just after.
                owner.detailsVisible = !owner.detailsVisible
                owner.updateExpandState(owner.detailsVisible)
                val binding = owner.binding!!
                val labelText = binding.textRessourcesDetailsIntroduction.contentDescription.toString()
                v.announceForAccessibility(labelText)
            }
        }
    }
}
