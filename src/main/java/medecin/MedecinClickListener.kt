/*
 * Handles a click on the doctor screen, where the mode fixed at construction picks the action.
 * Mode 0 fetches the FSP_MEDECIN info page, and any other mode sends the typed identifier as an
 * FSPMedecinRequest. Both paths start a ServiceCalls call and then show the host BaseActivity's
 * progress indicator.
 */
package medecin

import android.view.View
import fr.ixneria.it.entityro.demandes.fspV2.FSPMedecinRequest
import fr.ixneria.it.metier.ServiceCalls
import fr.ixneria.it.tools.ApiOperation
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.FeuilleDeSoinPapierSuffix
import fr.ixneria.it.tools.InfoPage
import fr.ixneria.it.widget.ChampSaisieIdentifiantMedecin
import app.ui.BaseActivity

class MedecinClickListener(
    fragment: PractitionerViewModel,
    private val mode: Int
) : View.OnClickListener {

    private val fragment: PractitionerViewModel = fragment

    override fun onClick(view: View?) {
        // Mode never changes for an instance: 0 selects the page fetch, and every other value,
        // such as 1, selects the search.
        when (mode) {
            0 -> {
                // The safe cast passes null as the error callback when the host activity is not a
                // BaseActivity.
                ServiceCalls.fetchHtmlFile(
                    InfoPage.FSP_MEDECIN,
                    (fragment.activity as? BaseActivity)?.errorCallback,
                    fragment
                )
                (fragment.activity as BaseActivity?)?.let { it.showProgress() }
                // goToStep only records the E2_AIDE tracking tag; it does not move to another
                // screen.
                fragment.goToStep(FeuilleDeSoinPapierSuffix.E2_AIDE)
            }
            else -> {
                // The view must be non-null, since the keyboard is hidden through it before the
                // request is built.
                AppUtils.hideKeyboard(fragment.requireContext(), view!!)
                // Reads the identifier straight from the bound input field, so the screen's
                // binding must still be set; the screen's rootClickHandler is passed as the
                // response handler.
                ServiceCalls.sendRequest(true, FSPMedecinRequest(
                    (fragment.binding!!.secondChild as ChampSaisieIdentifiantMedecin).editText
                        .text
                        .toString()
                ), ApiOperation.EVVOVEX_FSP_MEDECIN, fragment.rootClickHandler, fragment)
                (fragment.activity as BaseActivity?)?.let { it.showProgress() }
            }
        }
    }
}
